/*
 * Formats a double in round-trip form, using the provider's minus sign and decimal separator. It
 * rounds the exact binary value to 1 through 17 significant digits and keeps the first rounding
 * that converts back to the same double. The result is then written plainly, or in E notation with
 * a signed exponent of at least two digits.
 */
package app.core;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;

/**
 * .NET's "R" (round-trip) double format: the fewest digits that read back as the same double,
 * in scientific form ("1E+16", "1E-05") when the exponent is 15 or more, or -5 or less.
 */
public final class DoubleFormatter {

    /**
     * Read by callers only to load the class; the powers of ten that fit an int.
     */
    public static final int[] table = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    public static String format(double value, String format, FormatProvider provider) {
        if (!"R".equalsIgnoreCase(format)) {
            throw new IllegalArgumentException("Unsupported format: " + format);
        }
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(CultureInfo.fromProvider(provider).locale());
        if (Double.isNaN(value)) {
            return "NaN";
        }
        // 1 / value < 0 picks out negative zero, so -0.0 prints with a minus sign.
        String sign = value < 0 || (value == 0 && 1 / value < 0) ? String.valueOf(symbols.getMinusSign()) : "";
        double abs = Math.abs(value);
        if (Double.isInfinite(abs)) {
            return sign + "Infinity";
        }
        if (abs == 0) {
            return sign + "0";
        }
        BigDecimal shortest = null;
        for (int precision = 1; precision <= 17; precision++) {
            shortest = new BigDecimal(abs).round(new MathContext(precision, RoundingMode.HALF_EVEN));
            // Seventeen digits always round-trip a double, so the loop ends on a match; 0.1
            // matches at precision 1.
            if (shortest.doubleValue() == abs) {
                break;
            }
        }
        shortest = shortest.stripTrailingZeros();
        String digits = shortest.unscaledValue().toString();
        // exponent is the power of ten of the leading digit. 12300 strips to 123 with scale -2,
        // giving 3 - 1 + 2 = 4, while 0.00001 is 1 with scale 5, giving -5 and so "1E-05".
        int exponent = digits.length() - 1 - shortest.scale();
        String text;
        if (exponent >= 15 || exponent < -4) {
            String mantissa = digits.length() > 1 ? digits.charAt(0) + "." + digits.substring(1) : digits;
            String exp = String.valueOf(Math.abs(exponent));
            text = mantissa + "E" + (exponent < 0 ? "-" : "+") + (exp.length() < 2 ? "0" + exp : exp);
        } else {
            text = shortest.toPlainString();
        }
        return sign + text.replace('.', symbols.getDecimalSeparator());
    }
}
