/*
 * Reads little-endian numbers, packed points and UTF-16LE strings from a window of a byte array,
 * advancing one absolute position. getPosition, getLength and seek work in offsets relative to the
 * window start, while position itself stays absolute.
 */
package app.core;

import java.nio.charset.StandardCharsets;

/**
 * A little-endian reader over a byte array range.
 */
public class BinaryReader {
    public final byte[] data;
    public final int start;
    public final int end;
    public int position;

    public BinaryReader(byte[] data, int offset, int length) {
        this.data = data;
        this.start = offset;
        this.end = offset + length;
        this.position = offset;
    }

    public BinaryReader(byte[] data) {
        this(data, 0, data.length);
    }

    public long getPosition() {
        return position - start;
    }

    public long getLength() {
        return end - start;
    }

    public void seek(long offset) {
        // The offset is relative: with start 10, seek(4) sets position to 14.
        position = start + (int) offset;
    }

    public int remaining() {
        return end - position;
    }

    public int readByte() {
        return data[position++] & 0xFF;
    }

    public short readShort() {
        // Low byte first, so bytes 0x34, 0x12 read as 0x1234.
        int value = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8;
        position += 2;
        return (short) value;
    }

    public int readUShort() {
        // Masking undoes sign extension, so 0xFFFF reads as 65535 rather than -1.
        return readShort() & 0xFFFF;
    }

    public int readInt() {
        int value = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8
                | (data[position + 2] & 0xFF) << 16 | (data[position + 3] & 0xFF) << 24;
        position += 4;
        return value;
    }

    public float readFloat() {
        // Reinterprets the four bytes as IEEE 754 float bits.
        return Float.intBitsToFloat(readInt());
    }

    /** Two floats (x, y) as a packed point. */
    public long readPoint() {
        // x is read before y, matching the order in the stream.
        float x = readFloat();
        float y = readFloat();
        return FloatMath.packPoint(x, y);
    }

    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        System.arraycopy(data, position, bytes, 0, count);
        position += count;
        return bytes;
    }

    public void skip(int count) {
        position += count;
    }

    /** nChars UTF-16LE code units. */
    public String readString(int nChars) {
        // Two bytes per code unit, so nChars 3 consumes 6 bytes.
        return new String(readBytes(nChars * 2), StandardCharsets.UTF_16LE);
    }
}
