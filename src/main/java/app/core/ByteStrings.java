package app.core;

/**
 * Widens bytes to chars one for one.
 */
public final class ByteStrings {

    /**
     * One char per byte, 0 to 255 (ISO-8859-1).
     */
    public static String fromByteArray(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking keeps bytes above 127 positive, so byte -1 becomes char 255, not a negative
            // value.
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }
}
