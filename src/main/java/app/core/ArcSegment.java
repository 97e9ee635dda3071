/*
 * A path arc whose geometry stays as a rect and angles, with later transforms collected into one
 * matrix. transform composes into that matrix, copy duplicates the rect and the matrix, and
 * getPoints returns the rect's four corners mapped by the matrix.
 */
package app.core;

/**
 * An elliptical arc of the ellipse inscribed in rect, from startAngle over sweepAngle degrees
 * (clockwise with the y axis down), then mapped by transform when one is set.
 */
public final class ArcSegment extends PathSegment {
    public RectangleF rect;
    public float startAngle;
    public float sweepAngle;
    public Transform transform;

    public ArcSegment(RectangleF rect, float startAngle, float sweepAngle) {
        this.rect = rect;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public void transform(Transform matrix) {
        if (transform == null) {
            transform = matrix.copy();
        } else {
            // Later calls multiply into the stored matrix with order flag 1, so successive
            // transforms accumulate.
            transform.multiply(matrix, 1);
        }
    }

    @Override
    public PathSegment copy() {
        ArcSegment arc = new ArcSegment(new RectangleF(rect.x, rect.y, rect.width, rect.height), startAngle, sweepAngle);
        arc.transform = transform == null ? null : transform.copy();
        return arc;
    }

    @Override
    public long[] getPoints() {
        // Corners in the order left-top, right-top, right-bottom, left-bottom.
        long[] points = {rect.getLeftTop(), FloatMath.packPoint(rect.getRight(), rect.y),
                FloatMath.packPoint(rect.getRight(), rect.getBottom()), FloatMath.packPoint(rect.x, rect.getBottom())};
        if (transform != null) {
            transform.transformPoints(points);
        }
        return points;
    }
}
