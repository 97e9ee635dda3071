/*
 * Wraps a record's flags and reads them by spec bit number.
 */
package app.core;

/**
 * The 16-bit Flags field of an EMF+ record. Bit numbers are MSB-first as in the EMF+ spec:
 * bit 0 is 0x8000, bit 15 is 0x0001.
 */
public final class RecordFlags {
    public int value;

    public RecordFlags(int value) {
        // Masked to 16 bits, so a sign-extended value still reads correctly.
        this.value = value & 0xFFFF;
    }

    public boolean isSet(int bit) {
        // Bit 1 tests 0x8000 >>> 1, which is 0x4000.
        return (value & (0x8000 >>> bit)) != 0;
    }

    /** Bits from..to (inclusive, MSB-first) as an unsigned number. */
    public int getBits(int from, int to) {
        // Shifts bit "to" down to position 0 and keeps to - from + 1 bits. So getBits(0, 3) is
        // (value >>> 12) & 0xF, and getBits(8, 15) is the low byte.
        return (value >>> (15 - to)) & ((1 << (to - from + 1)) - 1);
    }

    /** The object id in the low byte. */
    public int readIndex() {
        return value & 0xFF;
    }

    /** C (0x4000): compressed, 16-bit integer coordinates. */
    public boolean isCompressed() {
        return isSet(1);
    }

    /** P (0x0800): relative points. */
    public boolean isRelative() {
        return isSet(4);
    }
}
