/*
 * Copying clones the point array, so the copy's points can change independently.
 */
package app.core;

/**
 * Cubic Bézier curves: a start point, then control point, control point, end point per curve.
 */
public final class BezierSegment extends PointSegment {
    public BezierSegment(long[] points) {
        super(points);
    }

    @Override
    public PathSegment copy() {
        return new BezierSegment(points.clone());
    }
}
