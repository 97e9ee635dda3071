/*
 * Packs two floats into one long and reads the high one back; points and sizes share this layout.
 * Most readers are aliases of highFloat, isUnspecified tests both halves for NaN, and a
 * white-space test sits alongside.
 */
package app.core;

/**
 * Two floats packed in a long: the float bits of x (or width) in the low 32 bits, y (or height)
 * in the high 32 bits. Callers read x inline as {@code Float.intBitsToFloat((int) v)}.
 */
public final class FloatMath {

    public static long packFloats(float low, float high) {
        // The mask keeps the low float's sign bit from spreading: without it, a negative x would
        // fill the upper 32 bits with ones and wipe out y.
        return ((long) Float.floatToRawIntBits(high) << 32) | (Float.floatToRawIntBits(low) & 0xFFFFFFFFL);
    }

    public static long packPoint(float x, float y) {
        return packFloats(x, y);
    }

    public static long packSize(float width, float height) {
        return packFloats(width, height);
    }

    /**
     * The float in the high 32 bits: y of a point, height of a size.
     */
    public static float highFloat(long packed) {
        // The unsigned shift brings the high bits down, and the int cast keeps just those 32 bits.
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float unpackFloat(long packed) {
        // Despite its name, this returns the high float, not the low one.
        return highFloat(packed);
    }

    public static float getY(long point) {
        return highFloat(point);
    }

    public static float unpackY(long point) {
        return highFloat(point);
    }

    public static float getHeight(long size) {
        return highFloat(size);
    }

    public static float unpackHeight(long size) {
        return highFloat(size);
    }

    /**
     * True for the unspecified size {@code packSize(Float.NaN, Float.NaN)}.
     */
    public static boolean isUnspecified(long packed) {
        // The int cast takes the low float, so a size with only one NaN half is not unspecified.
        return Float.isNaN(Float.intBitsToFloat((int) packed)) && Float.isNaN(highFloat(packed));
    }

    /**
     * White space as .NET's Char.IsWhiteSpace: the Unicode space, line and paragraph separators,
     * U+0009 to U+000D and U+0085.
     */
    public static boolean isWhitespace(char ch) {
        switch (Character.getType(ch)) {
            case Character.SPACE_SEPARATOR:
            case Character.LINE_SEPARATOR:
            case Character.PARAGRAPH_SEPARATOR:
                return true;
            default:
                return (ch >= '\t' && ch <= '\r') || ch == '\u0085';
        }
    }
}
