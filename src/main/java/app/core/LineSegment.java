package app.core;

/**
 * Straight lines through the points in order.
 */
public final class LineSegment extends PathSegment {
    public long[] points;

    public LineSegment(long[] points) {
        this.points = points;
    }

    @Override
    public void transform(Transform transform) {
        transform.transformPoints(points);
    }

    @Override
    public PathSegment copy() {
        return new LineSegment(points.clone());
    }

    @Override
    public long[] getPoints() {
        return points;
    }
}
