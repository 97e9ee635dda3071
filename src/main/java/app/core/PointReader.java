/*
 * Decodes the point array of an EMF+ drawing record into packed points. readPoints reads from the
 * context's current record reader, and read does the work on any BinaryReader. The record's P and
 * C flags choose the form: relative wins over compressed, and floats are the fallback.
 */
package app.core;

/**
 * Reads EMF+ point lists: EmfPlusPointF (two floats), EmfPlusPoint (two signed 16-bit values,
 * C flag) or EmfPlusPointR (P flag: each coordinate an EmfPlusInteger7 or EmfPlusInteger15,
 * relative to the previous point).
 */
public final class PointReader {
    public ProcessorContext context;

    public PointReader(ProcessorContext context) {
        this.context = context;
    }

    public long[] readPoints(int count, boolean relative, boolean compressed) {
        return read(context.reader, count, relative, compressed);
    }

    public static long[] read(BinaryReader reader, int count, boolean relative, boolean compressed) {
        // Rejects negative counts, and counts above the remaining byte count, before the array is
        // allocated.
        if (count < 0 || count > reader.remaining()) {
            throw new IllegalStateException("Point count does not fit the record.");
        }
        long[] points = new long[count];
        // Relative points add up from the origin, so the first offset is measured from (0,0).
        float x = 0.0F;
        float y = 0.0F;
        for (int i = 0; i < count; i++) {
            if (relative) {
                // Bytes 05 7F give (5,-1); a following 01 01 gives (6,0).
                x += readInteger(reader);
                y += readInteger(reader);
            } else if (compressed) {
                // Signed 16-bit values are widened to float.
                x = reader.readShort();
                y = reader.readShort();
            } else {
                x = reader.readFloat();
                y = reader.readFloat();
            }
            // Packed with x in the low 32 bits and y in the high 32 bits, the layout RectangleF
            // reads.
            points[i] = FloatMath.packPoint(x, y);
        }
        return points;
    }

    /** EmfPlusInteger7 (high bit 0, 7-bit signed) or EmfPlusInteger15 (high bit 1, 15-bit signed, big-endian). */
    static int readInteger(BinaryReader reader) {
        int first = reader.readByte();
        if ((first & 0x80) == 0) {
            // 0x40 is the 7-bit sign bit: 0x41 gives 65 - 128 = -63, and 0x3F gives 63.
            return (first & 0x40) != 0 ? first - 0x80 : first;
        }
        // The first byte's low 7 bits are the high part, so 0x80 then 0x05 gives 5; 0x4000 is the
        // 15-bit sign.
        int value = ((first & 0x7F) << 8) | reader.readByte();
        return (value & 0x4000) != 0 ? value - 0x8000 : value;
    }
}
