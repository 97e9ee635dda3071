/*
 * Builds a fixed set of DecimalFormat instances with Locale.ROOT symbols, so the decimal separator
 * is always '.', and adds static helpers for rounding, sign cleanup, strict parsing and
 * custom-pattern formatting. DecimalFormat is not synchronized, so one instance belongs to one
 * thread.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * The invariant (Locale.ROOT) number formats of one thread.
 */
public class NumberFormatters {

    /**
     * fixed[i] writes exactly i decimals.
     */
    public final DecimalFormat[] fixed = new DecimalFormat[16];
    public final DecimalFormat floatPrecise = create("0.#########");
    public final DecimalFormat floatShort = create("0.########");
    public final DecimalFormat twoDecimals = create("0.00");
    public final DecimalFormat nineDigits = create("0.#########");
    public final DecimalFormat raw = create("0.#");
    public final DecimalFormat scientific = create("0.###############E0");
    public final DecimalFormat general = create("0.###############");
    public final DecimalFormat groupedLong = create("#,##0");
    public final DecimalFormat plainLong = create("0");

    public NumberFormatters() {
        for (int i = 0; i < fixed.length; i++) {
            // Index i builds "0." followed by i zeros, e.g. fixed[3] is "0.000"; index 0 is "0"
            // with no decimal point.
            fixed[i] = create(i == 0 ? "0" : "0." + StringUtils.repeat('0', i));
        }
        // Raised to 340 so even the smallest doubles keep all their fractional digits instead of
        // the pattern's one.
        raw.setMaximumFractionDigits(340);
    }

    private static DecimalFormat create(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.ROOT));
    }

    /**
     * At least width digits (zero-padded), grouped by thousands when grouped is set.
     */
    public String formatInteger(int value, int width, boolean grouped) {
        // Cloned so setting the minimum digits leaves the shared format alone; e.g. 1234, width 6,
        // grouped gives "001,234", and width 0 still writes one digit.
        DecimalFormat format = (DecimalFormat) (grouped ? groupedLong : plainLong).clone();
        format.setMinimumIntegerDigits(Math.max(width, 1));
        return format.format(value);
    }

    /**
     * Rounds to the given number of decimals (halves away from zero), which removes the binary
     * noise below them: (double) 0.1f snapped to 8 decimals is 0.1.
     */
    public static double snap(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // BigDecimal.valueOf works on the double's shortest decimal string, so rounding sees 0.1
        // rather than its binary expansion.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Turns -0 into 0 so that it is not written "-0".
     */
    public static double normalize(double value) {
        // -0.0 == 0 is true, so -0.0 becomes positive 0; every other value, NaN included, comes
        // back as is.
        return value == 0 ? 0d : value;
    }

    /**
     * The whole text (trimmed, one leading '+' allowed, exponent as e, E, e+ or E+) read by the
     * format; NaN when it is not a number.
     */
    public static double parse(String text, DecimalFormat format) {
        if (text == null) {
            return Double.NaN;
        }
        String s = text.trim();
        if (s.startsWith("+")) {
            s = s.substring(1);
        }
        // Only the e+ and E+ forms are rewritten; any other exponent text is left to the format.
        s = s.replace('e', 'E').replace("E+", "E");
        ParsePosition position = new ParsePosition(0);
        Number n = format.parse(s, position);
        // The whole string must be consumed: "12abc" stops at index 2 and gives NaN, as does empty
        // or "+"-only text, while "  +2.50 " gives 2.5.
        if (n == null || s.isEmpty() || position.getIndex() != s.length()) {
            return Double.NaN;
        }
        return n.doubleValue();
    }

    /**
     * Formats with a custom numeric pattern in the invariant culture (or the current one when
     * localized is set). With percentLiteral the pattern's percent signs are text and do not
     * scale the value.
     */
    public static String formatCustom(double value, String pattern, boolean percentLiteral, boolean localized) {
        // The pattern is wrapped as a text value for PatternFormatter; localized picks
        // CultureInfo.current(), otherwise the invariant culture.
        TextValue text = new TextBuilder().appendText(pattern, null).build();
        CultureInfo culture = localized ? CultureInfo.current() : Culture.invariant.toCultureInfo();
        return PatternFormatter.format(text, value, culture, percentLiteral, new TextBuilder()).asString();
    }
}
