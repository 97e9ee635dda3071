/*
 * Shifts packed points by the shape's insets.
 */
package app.chart;

import app.core.FloatMath;

public final class HandleMath {

    /**
     * Moves points given from the shape's top left corner into its coordinate space by adding the
     * insets, in place; returns the number of points.
     */
    public static int adjust(long[] points, int insetX, int insetY) {
        for (int i = 0; i < points.length; i++) {
            long p = points[i];
            // Example: point (5, 7) with insets (100, 200) becomes (105, 207); x is read from the
            // low 32 bits as float bits.
            points[i] = FloatMath.packPoint(Float.intBitsToFloat((int) p) + insetX, FloatMath.unpackY(p) + insetY);
        }
        return points.length;
    }
}
