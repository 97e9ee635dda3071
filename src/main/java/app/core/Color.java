/*
 * An immutable ARGB value with opaque black and white constants.
 */
package app.core;

/**
 * A 32-bit ARGB colour (alpha in the high byte).
 */
public final class Color {
    public static final Color BLACK = new Color(0xFF000000);
    public static final Color WHITE = new Color(0xFFFFFFFF);

    public final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    /** The colour with another alpha (0-255). */
    public Color(int alpha, Color color) {
        // Keeps the low 24 colour bits and puts alpha above them, so alpha 128 on white gives
        // 0x80FFFFFF.
        this((alpha << 24) | (color.argb & 0xFFFFFF));
    }

}
