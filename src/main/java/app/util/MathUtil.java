package app.util;

public final class MathUtil {
    /**
     * Return {@code sqrt(pow(x, pow2) + y)}.
     *
     * @see Math#pow(double, double)
     * @see Math#sqrt(double)
     */
    public static double sqrtPowPlus(double x, double pow2, double y) {
        // Negative x with a non-integer pow2 gives NaN, and sqrt returns NaN too.
        double tx = Math.pow(x, pow2);
        return Math.sqrt(tx + y);
    }
}
