package app.core;

/**
 * A solid colour fill.
 */
public class SolidPaint extends Paint {
    public Color color;

    public SolidPaint(Color color) {
        this.color = color;
    }
}
