package app.core;

import java.util.Arrays;

/**
 * Compares and hashes byte arrays by content; null equals null and hashes to 0.
 */
public final class ByteArrays {

    public static boolean areEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static int hash(byte[] data) {
        return Arrays.hashCode(data);
    }
}
