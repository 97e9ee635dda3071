package app.core;

/**
 * A GDI object of type 4 holding a color and a transform.
 */
public final class FontObject implements GdiObject {
    public int objectIndex;

    public RectangleF color = RectangleF.EMPTY;
    
    public Transform transform = new Transform();

    @Override
    public final void setIndex(int objectIndex) {
        this.objectIndex = objectIndex;
    }

    @Override
    public final int getIndex() {
        return this.objectIndex;
    }

    @Override
    public final int getType() {
        // Type code 4; selectObject accepts this type but changes no selection.
        return 4;
    }
}
