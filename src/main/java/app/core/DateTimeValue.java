/*
 * Wraps a LocalDateTime and writes it out with .NET custom date patterns. format scans the pattern
 * once, counts a run of the same pattern letter as n, writes that field padded or named according
 * to n, and then skips past the run. Quote, backslash and percent characters change how the
 * following chars are read. Names come from the provider's locale, with the invariant culture read
 * as English.
 */
package app.core;

import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * A date and time (.NET DateTime subset) written with .NET custom date patterns.
 */
public final class DateTimeValue {

    /**
     * Read by callers only to load the class; the days before each month of a common year.
     */
    public static final int[] table = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};

    /**
     * The smallest value, 0001-01-01T00:00:00; parsers return it on failure.
     */
    public static final DateTimeValue EMPTY = new DateTimeValue(LocalDateTime.of(1, 1, 1, 0, 0));

    public final LocalDateTime value;

    public DateTimeValue(LocalDateTime value) {
        this.value = value;
    }

    public static boolean areEqual(DateTimeValue a, DateTimeValue b) {
        // Two nulls are equal, and a null never equals a non-null value.
        return a == null ? b == null : b != null && a.value.equals(b.value);
    }

    /**
     * Writes the value by a .NET custom pattern: y M d H h m s f F t (repeated for width; MMM and
     * MMMM, ddd and dddd are names in the provider's language), 'quoted' or "quoted" text, \x and
     * %x. Any other char is written as it is, so "T" and "Z" are literal.
     */
    public String format(String pattern, FormatProvider provider) {
        Locale locale = CultureInfo.fromProvider(provider).locale();
        if (Locale.ROOT.equals(locale)) {
            locale = Locale.ENGLISH;
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            int n = 1;
            while (i + n < pattern.length() && pattern.charAt(i + n) == ch && "yMdHhmsfFt".indexOf(ch) >= 0) n++;
            switch (ch) {
                case 'y':
                    int year = value.getYear();
                    // "yy" keeps the last two digits, so year 5 prints as "05". Any other width
                    // pads the full year, so "y" of year 5 is "5".
                    out.append(pad(n == 2 ? year % 100 : year, n));
                    break;
                case 'M':
                    // One or two letters give the number, three the abbreviated name, and four or
                    // more the full name.
                    out.append(n <= 2 ? pad(value.getMonthValue(), n)
                            : value.getMonth().getDisplayName(n == 3 ? TextStyle.SHORT : TextStyle.FULL, locale));
                    break;
                case 'd':
                    out.append(n <= 2 ? pad(value.getDayOfMonth(), n)
                            : value.getDayOfWeek().getDisplayName(n == 3 ? TextStyle.SHORT : TextStyle.FULL, locale));
                    break;
                case 'H':
                    out.append(pad(value.getHour(), n));
                    break;
                case 'h':
                    // Hours 0 and 12 both print as 12, and hour 15 prints as 3.
                    out.append(pad(value.getHour() % 12 == 0 ? 12 : value.getHour() % 12, n));
                    break;
                case 'm':
                    out.append(pad(value.getMinute(), n));
                    break;
                case 's':
                    out.append(pad(value.getSecond(), n));
                    break;
                case 'f':
                case 'F':
                    // Nanoseconds are padded to nine digits and cut to n. For 120 ms, "fff" gives
                    // "120" and "FFF" trims that to "12".
                    String fraction = pad(value.getNano(), 9).substring(0, Math.min(n, 9));
                    if (ch == 'F') {
                        fraction = fraction.replaceAll("0+$", "");
                        // ".FFF" of a whole second drops the point too
                        if (fraction.isEmpty() && out.length() > 0 && out.charAt(out.length() - 1) == '.') {
                            out.setLength(out.length() - 1);
                        }
                    }
                    out.append(fraction);
                    break;
                case 't':
                    String ampm = value.getHour() < 12 ? "AM" : "PM";
                    // A single t gives only "A" or "P".
                    out.append(n == 1 ? ampm.substring(0, 1) : ampm);
                    break;
                case '\'':
                case '"':
                    int close = pattern.indexOf(ch, i + 1);
                    // An unclosed quote takes the rest of the pattern as literal text.
                    if (close < 0) close = pattern.length();
                    out.append(pattern, i + 1, close);
                    // n spans both quotes, so the i += n - 1 below lands on the closing quote.
                    // With no closing quote, i reaches the pattern length, and the loop ends.
                    n = close - i + 1;
                    break;
                case '\\':
                    if (i + 1 < pattern.length()) out.append(pattern.charAt(i + 1));
                    n = 2;
                    break;
                case '%':
                    // Writes nothing itself; the char after it is then read as a normal pattern
                    // char.
                    break;
                default:
                    out.append(ch);
            }
            i += n - 1;
        }
        return out.toString();
    }

    private static String pad(int value, int width) {
        // Left-pads with zeros and never truncates, so pad(1234, 2) stays "1234".
        String text = String.valueOf(value);
        while (text.length() < width) text = "0" + text;
        return text;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
