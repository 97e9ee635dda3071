/*
 * A pattern fill that keeps the bitmap bytes and wrap mode as given; the super call fixes its
 * PaintSpec codes to 2 and 0.
 */
package app.core;

/**
 * A fill tiled from a device-independent bitmap; mode is the wrap mode (0 tile).
 */
public final class BitmapPattern extends PaintSpec {
    public byte[] bitmap;
    public int mode;

    public BitmapPattern(byte[] bitmap, int mode) {
        super(2, 0);
        this.bitmap = bitmap;
        this.mode = mode;
    }
}
