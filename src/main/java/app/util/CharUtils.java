/*
 * Surrogate-pair test whose range check makes a negative index, or the string's last index, return
 * false instead of throwing.
 */
package app.util;

public final class CharUtils {

    /**
     * True when the chars at index and index + 1 form a surrogate pair.
     */
    public static boolean isSurrogatePair(String str, int index) {
        return index >= 0 && index + 1 < str.length()
                && Character.isSurrogatePair(str.charAt(index), str.charAt(index + 1));
    }
}
