/*
 * Describes a linear gradient: bounds give its span, startSpread and endSpread cover what lies
 * past each end, and positions pair with colors index by index.
 */
package app.core;

/**
 * A linear gradient over bounds, running left to right before the transform. The stops are
 * positions from 0 to 1, ascending, with their ARGB colours.
 */
public class GradientPaint extends Paint {
    public RectangleF bounds;
    public SpreadMode startSpread;
    public SpreadMode endSpread;
    public int tileMode;
    public float[] positions;
    public int[] colors;

    public GradientPaint(RectangleF bounds, SpreadMode startSpread, SpreadMode endSpread) {
        this.bounds = bounds;
        this.startSpread = startSpread;
        this.endSpread = endSpread;
    }
}
