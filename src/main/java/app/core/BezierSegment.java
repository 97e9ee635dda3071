package app.core;

/**
 * Cubic Bézier curves: a start point, then control point, control point, end point per curve.
 */
public final class BezierSegment extends PathSegment {
    public long[] points;

    public BezierSegment(long[] points) {
        this.points = points;
    }

    @Override
    public void transform(Transform transform) {
        transform.transformPoints(points);
    }

    @Override
    public PathSegment copy() {
        return new BezierSegment(points.clone());
    }

    @Override
    public long[] getPoints() {
        return points;
    }
}
