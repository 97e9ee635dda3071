/*
 * Holds line colour, opacity and cap for the shape passed in; the default line is opaque black,
 * fully visible, with round caps.
 */
package app.chart;

/**
 * The line of a shape: ARGB colour, opacity (0 to 1) and end cap (0 round, 1 square, 2 flat).
 */
public class LineInfo {
    public ShapeBase shape;
    public int color = 0xFF000000;
    public double alpha = 1.0;
    public int cap;

    public LineInfo(ShapeBase shape) {
        this.shape = shape;
    }

    public int getColor() {
        return color;
    }

    public double getAlpha() {
        return alpha;
    }

    public int getCap() {
        return cap;
    }
}
