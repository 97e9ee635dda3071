/*
 * Treats floats whose magnitude is below 1e-5 as zero; exactly 1e-5 does not count.
 */
package app.core;

public final class FloatChecks {

    public static boolean isNearZero(float value) {
        return Math.abs(value) < 1.0E-5F;
    }
}
