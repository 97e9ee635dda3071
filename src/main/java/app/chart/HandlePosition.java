package app.chart;

/**
 * A vertex of a shape path.
 */
public class HandlePosition {
    public final Coordinate horizontal;
    public final Coordinate vertical;

    public HandlePosition(Coordinate horizontal, Coordinate vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
