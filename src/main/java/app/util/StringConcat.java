/*
 * Joins two or three strings with +, where a null argument becomes "null".
 */
package app.util;

public final class StringConcat {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
