/*
 * Subclasses turn the brush into a PaintSpec for a device context; the type code is always 1.
 */
package app.core;

/**
 * A GDI brush (LOGBRUSH, object type 1).
 */
public abstract class BrushObject extends GdiObjectBase {

    /** The fill this brush gives in the device context. */
    public abstract PaintSpec toPaint(DeviceContext context);

    @Override
    public int getType() {
        return 1;
    }
}
