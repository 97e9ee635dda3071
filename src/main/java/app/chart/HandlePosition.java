/*
 * Holds a vertex's horizontal and vertical coordinate, each possibly a guide reference.
 */
package app.chart;

/**
 * A vertex of a shape path.
 */
public class HandlePosition {
    public Coordinate horizontal;
    public Coordinate vertical;
}
