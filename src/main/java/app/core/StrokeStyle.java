/*
 * Pen description: a paint source and width plus cap, join, dash and blend settings. setStyle and
 * setDashPattern keep dashStyle and dashArray in step, and isValidDashPattern checks a custom
 * pattern before it is used.
 */
package app.core;

/**
 * How a line is stroked. capType: 0 flat, 1 square, 2 round; joinType: 0 miter, 1 bevel, 2 round,
 * 3 miter-clipped; dashStyle as .NET DashStyle (0 solid ... 5 custom); dashArray and dashPhase in
 * line widths; blendMode 7 paints only where the target is.
 */
public class StrokeStyle {

    public PaintSpec source;
    public float width;
    public int capType;
    public int capHint;
    public int hintMode;
    public int hintFlag;
    public int joinType;
    /**
     * Default miter limit when no other is set.
     */
    public float miterLimit = 10f;
    public int dashStyle;
    public float[] dashArray;
    public float dashPhase;
    public int blendMode;

    public StrokeStyle(PaintSpec source, float width) {
        this.source = source;
        this.width = width;
    }

    /** A solid stroke in one colour. */
    public StrokeStyle(Color color, float width) {
        // Wraps the colour's ARGB value in a PaintSpec of kind 0.
        this(new PaintSpec(0, color.argb), width);
    }

    /**
     * Sets the dash style; 1 to 4 take the .NET patterns, 0 is solid, 5 keeps the custom pattern.
     */
    public void setStyle(int dashStyle) {
        this.dashStyle = dashStyle;
        switch (dashStyle) {
            case 0: dashArray = null; break;
            // Lengths are in line widths, so at width 2 this is 6 units on and 2 off.
            case 1: dashArray = new float[] {3, 1}; break;
            case 2: dashArray = new float[] {1, 1}; break;
            case 3: dashArray = new float[] {3, 1, 1, 1}; break;
            case 4: dashArray = new float[] {3, 1, 1, 1, 1, 1}; break;
            // Style 5 and unknown values change only dashStyle and leave any earlier dashArray in
            // place.
            default: break;
        }
    }

    /**
     * Does no check; call isValidDashPattern first if the pattern comes from input.
     */
    public void setDashPattern(float[] pattern) {
        this.dashStyle = 5;
        this.dashArray = pattern;
    }

    /**
     * A dash pattern needs at least one entry, all above zero.
     */
    public static boolean isValidDashPattern(float[] pattern) {
        if (pattern == null || pattern.length == 0) {
            return false;
        }
        for (float value : pattern) {
            // The negated test also rejects NaN, which fails every comparison, along with zero and
            // negatives.
            if (!(value > 0)) {
                return false;
            }
        }
        return true;
    }
}
