/*
 * Passes 1 and the foreground's ARGB to PaintSpec and keeps the hatch style and background here; a
 * null foreground throws NullPointerException.
 */
package app.core;

/**
 * A hatch fill (HS_* style) in a fore colour over a back colour.
 */
public final class HatchPattern extends PaintSpec {
    public int hatchStyle;
    public Color background;

    public HatchPattern(int hatchStyle, Color foreground, Color background) {
        super(1, foreground.argb);
        this.hatchStyle = hatchStyle;
        this.background = background;
    }
}
