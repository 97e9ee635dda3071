package app.chart;

/**
 * One coordinate of a vertex: an absolute value, or (relative) the index of a guide.
 */
public class Coordinate {
    public final boolean relative;
    public final int value;

    public Coordinate(boolean relative, int value) {
        this.relative = relative;
        this.value = value;
    }
}
