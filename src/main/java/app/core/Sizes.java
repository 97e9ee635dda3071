/*
 * Turns a packed int extent into a rectangle at the origin.
 */
package app.core;

public final class Sizes {

    /**
     * An extent (int width in the low 32 bits, int height in the high 32 bits) as a rectangle at
     * the origin.
     */
    public static RectangleF toRect(long extent) {
        // Width 100 and height 50 give (0,0,100,50); the ints become floats by value.
        return new RectangleF(0.0F, 0.0F, (int) extent, (int) (extent >>> 32));
    }
}
