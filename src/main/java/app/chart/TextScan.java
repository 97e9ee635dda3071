package app.chart;

/**
 * Scans parts of a text; every range is from..to with both ends inclusive.
 */
public final class TextScan {

    /**
     * Markdown white space: space, tab, line feed, line tabulation, form feed, carriage return.
     */
    public static boolean isSpace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\u000B' || c == '\f' || c == '\r';
    }

    public static int indexOfNonSpace(String s, int from, int to) {
        for (int i = from; i <= to; i++) {
            if (!isSpace(s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfSpace(String s, int from, int to) {
        for (int i = from; i <= to; i++) {
            if (isSpace(s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when a or b occurs in the range without a backslash escaping it (a backslash escapes
     * the next character, so "\\" is one literal backslash).
     */
    public static boolean hasUnescaped(String s, int from, int to, char a, char b) {
        for (int i = from; i <= to; i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == a || c == b) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the character at index is escaped: an odd number of backslashes stand before it.
     */
    public static boolean isEscaped(String s, int index) {
        int count = 0;
        for (int i = index - 1; i >= 0 && s.charAt(i) == '\\'; i--) {
            count++;
        }
        return (count & 1) != 0;
    }
}
