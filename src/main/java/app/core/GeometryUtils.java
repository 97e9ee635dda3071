/*
 * Converts packed int sizes into rectangles placed at the origin.
 */
package app.core;

/**
 * Rectangles from packed int sizes.
 */
public final class GeometryUtils {

    /** The rectangle at 0, 0 of a size of two ints packed in a long (width low, height high). */
    public static RectangleF toRect(long size) {
        // Width is the low half and height the high half: (5L << 32) | 3 gives a 3 by 5 rectangle.
        return new RectangleF(0f, 0f, (int) size, (int) (size >> 32));
    }
}
