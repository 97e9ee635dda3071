/*
 * Builds app.core Path objects for GDI+-style shapes, each as one figure holding one segment made
 * by single(). Polygons keep their points as straight lines. Ellipses, cardinal curves and Bézier
 * runs become one BezierSegment whose array is a start point followed by three points per curve:
 * two controls, then the end. The surrogate and code point helpers only forward to
 * java.lang.Character. Packed points are read with x(), which reinterprets the low 32 bits as a
 * float, and with y() through FloatMath.
 */
package app.util;

import app.core.BezierSegment;
import app.core.RectangleF;
import app.core.Figure;
import app.core.FloatMath;
import app.core.LineSegment;
import app.core.Path;
import app.core.PathSegment;

/**
 * Code point helpers and the GDI+ shape builders (polygon, ellipse, cardinal curve, Béziers).
 * Points are packed longs (low 32 bits x, high 32 bits y).
 */
public final class EmfPlusUtils {
    /** Distance of the Bézier control points for a quarter ellipse: 4/3 (sqrt(2) - 1). */
    private static final float KAPPA = 0.5522848F;

    public static boolean isHighSurrogate(char ch) {
        return Character.isHighSurrogate(ch);
    }

    public static boolean isLowSurrogate(char ch) {
        return Character.isLowSurrogate(ch);
    }

    public static int toCodePoint(char high, char low) {
        return Character.toCodePoint(high, low);
    }

    public static String fromCodePoint(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    public static boolean isSupplementary(int codePoint) {
        return Character.isSupplementaryCodePoint(codePoint);
    }

    public static Path createPolygon(long[] points, boolean closed) {
        // An empty array gives a Path with no figures. Otherwise the points are cloned, so later
        // changes to the caller's array do not reach the segment.
        return points.length == 0 ? new Path() : single(new LineSegment(points.clone()), closed);
    }

    /** The ellipse inscribed in rect as four Bézier curves, clockwise from the right. */
    public static Path createEllipse(RectangleF rect) {
        // Example: rect (0, 0, 10, 20) gives rx 5, ry 10, centre (5, 10), kx about 2.76 and ky
        // about 5.52, so the first curve runs from (10, 10) to (5, 20).
        float rx = rect.width / 2.0F;
        float ry = rect.height / 2.0F;
        float cx = rect.x + rx;
        float cy = rect.y + ry;
        float kx = rx * KAPPA;
        float ky = ry * KAPPA;
        // 13 points: the start plus three for each quarter, with the last equal to the first.
        long[] points = {
                p(cx + rx, cy),
                p(cx + rx, cy + ky), p(cx + kx, cy + ry), p(cx, cy + ry),
                p(cx - kx, cy + ry), p(cx - rx, cy + ky), p(cx - rx, cy),
                p(cx - rx, cy - ky), p(cx - kx, cy - ry), p(cx, cy - ry),
                p(cx + kx, cy - ry), p(cx + rx, cy - ky), p(cx + rx, cy)};
        return single(new BezierSegment(points), true);
    }

    /**
     * An open cardinal spline through points[offset .. offset + segments] as Bézier curves. The
     * tangent at each point is tension / 3 times the chord between its neighbours (the end points
     * use themselves as the missing neighbour).
     */
    public static Path createCurve(long[] points, int offset, int segments, float tension) {
        return curve(points, offset, segments, tension, false);
    }

    /** A closed cardinal spline through all points. */
    public static Path createClosedCurve(long[] points, float tension) {
        return curve(points, 0, points.length, tension, true);
    }

    private static Path curve(long[] points, int offset, int segments, float tension, boolean closed) {
        int count = points.length;
        if (count == 0 || segments <= 0) {
            return new Path();
        }
        // Example: tension 0.5 gives 1/6. For points (0,0), (6,0), (12,6) the tangent at (6,0) is
        // (12, 6) / 6 = (2, 1).
        float coefficient = tension / 3.0F;
        float[] tx = new float[count];
        float[] ty = new float[count];
        for (int i = 0; i < count; i++) {
            int next = i + 1;
            int prev = i - 1;
            // Closed curves wrap the neighbours, so point 0 uses the last point as its previous
            // one. Open curves clamp them at the ends instead.
            if (closed) {
                next %= count;
                prev = (prev + count) % count;
            } else {
                next = Math.min(next, count - 1);
                prev = Math.max(prev, 0);
            }
            tx[i] = coefficient * (x(points[next]) - x(points[prev]));
            ty[i] = coefficient * (y(points[next]) - y(points[prev]));
        }
        // Each segment adds three points after the shared start, so 2 segments need 7.
        long[] bezier = new long[segments * 3 + 1];
        bezier[0] = points[offset];
        for (int s = 0; s < segments; s++) {
            // Indexes wrap modulo count, which lets the closed form's last segment end back on
            // points[offset].
            int i = (offset + s) % count;
            int j = (offset + s + 1) % count;
            // The first control leaves point i along its tangent, and the second arrives at j
            // against j's tangent. In the example, segment 0 gets controls (1, 0) and (4, -1) and
            // ends at (6, 0).
            bezier[s * 3 + 1] = p(x(points[i]) + tx[i], y(points[i]) + ty[i]);
            bezier[s * 3 + 2] = p(x(points[j]) - tx[j], y(points[j]) - ty[j]);
            bezier[s * 3 + 3] = points[j];
        }
        return single(new BezierSegment(bezier), closed);
    }

    /** Béziers from a start point and three points per curve; a short tail is left out. */
    public static Path createBeziers(long[] points) {
        if (points.length < 4) {
            return new Path();
        }
        // Keeps the start plus whole triples: 8 points give 1 + 7 / 3 * 3 = 7, dropping the last
        // point.
        long[] used = new long[1 + (points.length - 1) / 3 * 3];
        System.arraycopy(points, 0, used, 0, used.length);
        return single(new BezierSegment(used), false);
    }

    /** A path of one figure holding the segment. */
    private static Path single(PathSegment segment, boolean closed) {
        Path path = new Path();
        Figure figure = new Figure();
        figure.addSegment(segment);
        // The closed flag is the only thing that differs between the open and closed shapes built
        // here.
        figure.closed = closed;
        path.figures.add(figure);
        return path;
    }

    private static long p(float x, float y) {
        return FloatMath.packPoint(x, y);
    }

    private static float x(long point) {
        return Float.intBitsToFloat((int) point);
    }

    private static float y(long point) {
        return FloatMath.getY(point);
    }
}
