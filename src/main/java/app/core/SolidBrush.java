/*
 * A brush with one colour; toPaint ignores the device context and passes on the colour's ARGB
 * value.
 */
package app.core;

/**
 * A BS_SOLID GDI brush.
 */
public final class SolidBrush extends BrushObject {
    public Color color;

    public SolidBrush(Color color) {
        this.color = color;
    }

    @Override
    public PaintSpec toPaint(DeviceContext context) {
        return new PaintSpec(0, color.argb);
    }
}
