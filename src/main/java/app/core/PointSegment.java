/*
 * A path segment whose transform rewrites its own points array in place.
 */
package app.core;

/**
 * A segment held as its points (LineSegment, BezierSegment), mapped in place.
 */
public abstract class PointSegment extends PathSegment {
    public long[] points;

    protected PointSegment(long[] points) {
        this.points = points;
    }

    @Override
    public void transform(Transform transform) {
        transform.transformPoints(points);
    }

    @Override
    public long[] getPoints() {
        // Returns the held array, not a copy, so changes made through it alter the segment.
        return points;
    }
}
