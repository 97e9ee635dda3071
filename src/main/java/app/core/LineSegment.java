/*
 * A point segment drawn as straight lines; copy clones the point array so the copy shares nothing.
 */
package app.core;

/**
 * Straight lines through the points in order.
 */
public final class LineSegment extends PointSegment {
    public LineSegment(long[] points) {
        super(points);
    }

    @Override
    public PathSegment copy() {
        return new LineSegment(points.clone());
    }
}
