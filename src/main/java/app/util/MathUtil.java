package app.util;

public final class MathUtil {
    /**
     * Return {@code sqrt(pow(x, exponent) + y)}.
     *
     * @see Math#pow(double, double)
     * @see Math#sqrt(double)
     */
    public static double sqrtPowPlus(double x, double exponent, double y) {
        // Negative x with a non-integer exponent gives NaN, and sqrt returns NaN too.
        return Math.sqrt(Math.pow(x, exponent) + y);
    }
}
