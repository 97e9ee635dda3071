package app.core;

/**
 * .NET-style string helpers. A comparison argument of 5 is OrdinalIgnoreCase; any other value
 * compares ordinally.
 */
public final class StringUtils {

    /**
     * The characters .NET's String.Trim() removes by default (Unicode white space).
     */
    public static final char[] TRIM_CHARS = new char[] {
            '\t', '\n', '\u000b', '\f', '\r', ' ', '\u0085', '\u00a0', '\u1680', '\u2000', '\u2001',
            '\u2002', '\u2003', '\u2004', '\u2005', '\u2006', '\u2007', '\u2008', '\u2009', '\u200a',
            '\u2028', '\u2029', '\u202f', '\u205f', '\u3000', '\ufeff'};

    public static final char[] trimChars = TRIM_CHARS;

    public static String repeat(char ch, int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * Removes the given chars from both ends.
     */
    public static String trim(String str, char[] chars) {
        int start = 0;
        int end = str.length();
        while (start < end && contains(chars, str.charAt(start))) {
            start++;
        }
        while (end > start && contains(chars, str.charAt(end - 1))) {
            end--;
        }
        return str.substring(start, end);
    }

    public static String trimChars(String str, char... chars) {
        return trim(str, chars);
    }

    public static String strip(String str, char ch) {
        return trim(str, new char[] {ch});
    }

    /**
     * Index of the first of chars in str[start, start + count), or -1.
     */
    public static int indexOfAny(String str, char[] chars, int start, int count) {
        for (int i = start; i < start + count; i++) {
            if (contains(chars, str.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOfAny(String str, char[] chars) {
        for (int i = str.length() - 1; i >= 0; i--) {
            if (contains(chars, str.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    public static boolean startsWith(String str, String prefix, int comparison) {
        return str.regionMatches(comparison == 5, 0, prefix, 0, prefix.length());
    }

    public static int indexOf(String str, String value, int comparison) {
        for (int i = 0; i + value.length() <= str.length(); i++) {
            if (str.regionMatches(comparison == 5, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces each "{n}" with String.valueOf(args[n]); numbers are not grouped.
     */
    public static String format(String pattern, Object... args) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char ch = pattern.charAt(i);
            int close = ch == '{' ? pattern.indexOf('}', i) : -1;
            if (close > i + 1) {
                try {
                    int n = Integer.parseInt(pattern.substring(i + 1, close));
                    builder.append(String.valueOf(args[n]));
                    i = close;
                    continue;
                } catch (NumberFormatException e) {
                    // not a placeholder: copied as written
                }
            }
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * The char at index; a negative index counts from the end, so -1 gives the last char.
     */
    public static char charAt(String str, int index) {
        return str.charAt(index < 0 ? str.length() + index : index);
    }

    /**
     * Appends format(pattern, args) to the builder.
     */
    public static StringBuilder appendFormat(StringBuilder builder, String pattern, Object... args) {
        return builder.append(format(pattern, args));
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean contains(char[] chars, char ch) {
        for (char c : chars) {
            if (c == ch) {
                return true;
            }
        }
        return false;
    }
}
