/*
 * Stores a set of non-negative bit numbers in a byte array that add enlarges on demand.
 */
package app.chart;

/**
 * A bit set over bytes (bit i is bit i % 8 of byte i / 8), growing as bits are added. Negative
 * bits are ignored.
 */
public class ByteSet {
    public byte[] bytes;

    public ByteSet(byte[] bytes) {
        this.bytes = bytes != null ? bytes.clone() : new byte[0];
    }

    public void add(int bit) {
        if (bit < 0) {
            return;
        }
        // Example: bit 11 goes to byte 1 (11 >> 3), with mask 1 << 3, which is 0x08.
        int index = bit >> 3;
        if (index >= bytes.length) {
            // The array grows to exactly index + 1 bytes, and the new bytes are zero.
            bytes = java.util.Arrays.copyOf(bytes, index + 1);
        }
        bytes[index] |= (byte) (1 << (bit & 7));
    }
}
