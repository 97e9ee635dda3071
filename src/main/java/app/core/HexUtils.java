/*
 * Converts bytes to upper-case hex digits and hex digits back to values, and offers null-tolerant
 * string checks plus an equality check that throws.
 */
package app.core;

/**
 * Hex digits and small string checks.
 */
public final class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * True when the string holds a char other than white space.
     */
    public static boolean hasText(String str) {
        // trim removes only chars up to U+0020, so a string of U+00A0 no-break spaces still counts
        // as text.
        return str != null && !str.trim().isEmpty();
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Two nulls are equal; null compared with any string is not.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Throws IllegalArgumentException unless both values are equal.
     */
    public static void checkEqual(Object expected, Object actual) {
        if (expected == null ? actual != null : !expected.equals(actual)) {
            throw new IllegalArgumentException(StringUtils.format("Expected {0} but was {1}.", expected, actual));
        }
    }

    public static char[] toHexChars(byte b) {
        // The & 0xF after the signed shift drops the sign bits, so (byte) 0xAB gives 'A' then 'B'
        // and the index is never negative.
        return new char[] {DIGITS[(b >> 4) & 0xF], DIGITS[b & 0xF]};
    }

    public static String toHex(byte b) {
        return new String(toHexChars(b));
    }

    public static boolean isHexDigit(char ch) {
        return hexValue(ch) >= 0;
    }

    /**
     * 0..15 for a hex digit, -1 otherwise.
     */
    public static int hexValue(char ch) {
        // Lower and upper case map alike: 'c' and 'C' both give 12.
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        }
        if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }
        if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        }
        return -1;
    }
}
