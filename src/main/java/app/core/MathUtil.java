/*
 * Rounds via the shortest decimal string of the double, not its exact binary value, so
 * round(2.675, 2) gives 2.68; NaN and infinities pass through.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathUtil {

    /**
     * Rounds to the given number of decimal digits, halves away from zero.
     */
    public static double round(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }
}
