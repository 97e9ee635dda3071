/*
 * Lists the positions of the set bits in a byte array.
 */
package app.core;

/**
 * The bits set in the signature bytes of a font record (bit i is bit i % 8 of byte i / 8), in
 * ascending order.
 */
public final class SignatureBits {
    public static final SignatureBits NONE = new SignatureBits(new byte[0]);

    public final int[] bits;

    public SignatureBits(byte[] bytes) {
        // The first pass counts the set bits to size the array exactly; the second fills it in
        // ascending order of i.
        int count = 0;
        for (byte b : bytes) {
            count += Integer.bitCount(b & 0xFF);
        }
        bits = new int[count];
        int n = 0;
        for (int i = 0; i < bytes.length * 8; i++) {
            if ((bytes[i >> 3] & (1 << (i & 7))) != 0) {
                // The bytes {0x05, 0x80} give bits 0, 2 and 15.
                bits[n++] = i;
            }
        }
    }
}
