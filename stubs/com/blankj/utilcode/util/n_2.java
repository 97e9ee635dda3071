// Stand-in for blankj utilcode's StringUtils (obfuscated as n_2): j = isSpace(String).
package com.blankj.utilcode.util;

public final class n_2 {

    private n_2() {
    }

    /** True for null or a string of whitespace only. */
    public static boolean j(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
