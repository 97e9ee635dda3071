package app.core;

/**
 * A GDI brush (LOGBRUSH, object type 1).
 */
public abstract class BrushObject implements GdiObject {
    public int objectIndex;

    /** The fill this brush gives in the device context. */
    public abstract PaintSpec toPaint(DeviceContext context);

    @Override
    public void setIndex(int index) {
        this.objectIndex = index;
    }

    @Override
    public int getIndex() {
        return objectIndex;
    }

    @Override
    public int getType() {
        return 1;
    }
}
