/*
 * Bounding-box helpers over packed points. bounds folds the points into minimum and maximum
 * coordinates, and rotatedBounds rotates a rectangle's four corners about its centre with a
 * Transform, then boxes the result.
 */
package app.util;

import app.core.RectangleF;
import app.core.FloatMath;
import app.core.Transform;

public final class Rects {

    /**
     * The bounding box of packed points.
     */
    public static RectangleF bounds(long[] points) {
        // Starts from infinities, so with no points the result sits at (+inf, +inf) with
        // negative-infinite width and height.
        float left = Float.POSITIVE_INFINITY;
        float top = Float.POSITIVE_INFINITY;
        float right = Float.NEGATIVE_INFINITY;
        float bottom = Float.NEGATIVE_INFINITY;
        for (long p : points) {
            float x = Float.intBitsToFloat((int) p);
            float y = FloatMath.unpackY(p);
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        return new RectangleF(left, top, right - left, bottom - top);
    }

    public static long center(RectangleF rect) {
        return FloatMath.packPoint(rect.x + rect.width * 0.5F, rect.y + rect.height * 0.5F);
    }

    /**
     * The bounding box of rect rotated by degrees about its centre.
     */
    public static RectangleF rotatedBounds(RectangleF rect, float degrees) {
        Transform t = new Transform();
        t.rotateAt(degrees, center(rect));
        long[] corners = {FloatMath.packPoint(rect.x, rect.y), FloatMath.packPoint(rect.getRight(), rect.y),
                FloatMath.packPoint(rect.getRight(), rect.getBottom()), FloatMath.packPoint(rect.x, rect.getBottom())};
        t.transformPoints(corners);
        // Example: rect (0, 0, 4, 2) turned 90 degrees about (2, 1) gives (1, -1, 2, 4).
        return bounds(corners);
    }
}
