/*
 * An Extent that also keeps ascent and descent; height is taken as given, not derived from them.
 */
package app.core;

/**
 * The ascent and descent of a line and its height with line spacing.
 */
public final class LineMetrics extends Extent {
    public double ascent;
    public double descent;

    public LineMetrics(double ascent, double descent, double height) {
        this.ascent = ascent;
        this.descent = descent;
        this.height = height;
    }
}
