package app.core;

/**
 * Guards a double argument against one rejected value; Double.compare makes NaN match NaN and
 * tells 0.0 apart from -0.0.
 */
public final class ArgumentChecks {

    /**
     * Throws IllegalArgumentException when value is the invalid value (NaN matches NaN).
     */
    public static void checkValue(String name, double value, double invalid) {
        if (Double.compare(value, invalid) == 0) {
            throw new IllegalArgumentException("Invalid value.\r\nParameter name: " + name);
        }
    }
}
