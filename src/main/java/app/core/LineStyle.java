/*
 * Mutable pen settings whose two dash setters keep dashStyle and dashPattern consistent: setDash
 * drops any custom pattern, setDashPattern switches the style to custom.
 */
package app.core;

/**
 * A pen: paint, width, join, caps, compound bands and dashes. dashStyle 0 is solid, 1 to 4 are
 * the built-in dashes and 5 is the custom dashPattern (on/off lengths in line widths).
 */
public class LineStyle {
    public Paint paint;
    public float width;
    public int join;
    public int capStyle;
    public int startCap;
    public int endCap;
    public float[] compound;
    public int dashStyle;
    public float[] dashPattern;

    public LineStyle(Paint paint, float width) {
        this.paint = paint;
        this.width = width;
    }

    /**
     * Band edges as fractions of the width, from 0 to 1; {0, 1} is a single band.
     */
    public void setCompound(float[] compound) {
        this.compound = compound;
    }

    public void setDash(int dashStyle) {
        this.dashStyle = dashStyle;
        // Cleared so a built-in style never carries a stale custom pattern; setDashPattern must
        // therefore come after setDash.
        this.dashPattern = null;
    }

    public void setDashPattern(float[] pattern) {
        this.dashStyle = 5;
        this.dashPattern = pattern;
    }
}
