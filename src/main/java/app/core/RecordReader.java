/*
 * Typed reads over one record's bytes. Each method consumes its fields in stream order, so the
 * calls must follow the record layout.
 */
package app.core;

/**
 * Reads the EMF+ data types of one record's data (little-endian).
 */
public class RecordReader extends BinaryReader {

    public RecordReader(byte[] data, int offset, int length) {
        super(data, offset, length);
    }

    /** An EmfPlusRectF: x, y, width, height as floats. */
    public RectangleF readRectF() {
        float x = readFloat();
        float y = readFloat();
        float width = readFloat();
        float height = readFloat();
        return new RectangleF(x, y, width, height);
    }

    /** An EmfPlusARGB (bytes B, G, R, A). */
    public Color readColor() {
        // The little-endian bytes B, G, R, A make the int 0xAARRGGBB.
        return new Color(readInt());
    }

    /** An EmfPlusTransformMatrix: m11, m12, m21, m22, dx, dy. */
    public Transform readMatrix() {
        float m11 = readFloat();
        float m12 = readFloat();
        float m21 = readFloat();
        float m22 = readFloat();
        float dx = readFloat();
        float dy = readFloat();
        // Passed on in file order: m11, m12, m21, m22, dx, dy.
        return new Transform(m11, m12, m21, m22, dx, dy);
    }

    public int[] readUShorts(int count) {
        // Each value takes two bytes, so 7 bytes left allow at most 3; the check runs before
        // allocating.
        if (count < 0 || count > remaining() / 2) {
            throw new IllegalStateException("Read past the end of the data.");
        }
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = readUShort();
        }
        return values;
    }

    /** A UnitType value (32-bit). */
    public int readUnit() {
        // Read as a signed 32-bit int, with no range check on the value.
        return readInt();
    }
}
