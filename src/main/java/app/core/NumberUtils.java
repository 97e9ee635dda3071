/*
 * Tests oddness by the lowest bit, which also holds for negatives: -3 is odd.
 */
package app.core;

public final class NumberUtils {

    public static boolean isOdd(int n) {
        return (n & 1) != 0;
    }
}
