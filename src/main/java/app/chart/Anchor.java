/*
 * Holds a shape's anchor origin as one packed float point.
 */
package app.chart;

/**
 * Where a shape is anchored: its origin as a packed float point.
 */
public class Anchor {
    public long origin;

    public long getOrigin() {
        return origin;
    }
}
