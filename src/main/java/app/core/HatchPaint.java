/*
 * Holds a hatch style index with its fore and back colours, all set by the constructor.
 */
package app.core;

/**
 * A hatch fill: a HatchStyle pattern in the fore colour over the back colour.
 */
public class HatchPaint extends Paint {
    public int style;
    public Color foreColor;
    public Color backColor;

    public HatchPaint(int style, Color foreColor, Color backColor) {
        this.style = style;
        this.foreColor = foreColor;
        this.backColor = backColor;
    }
}
