/*
 * Holds the string-format settings that a text-drawing call reads. The caller sets the fields, and
 * only the vertical flag is interpreted here.
 */
package app.core;

/**
 * An EMF+ string format: flags (1 right to left, 2 vertical, 0x1000 no wrap, 0x2000 line limit,
 * 0x4000 no clip), alignment and lineAlignment (0 near, 1 centre, 2 far), trimming, and the
 * leading and trailing margins.
 */
public final class DrawStringOptions {
    public long flags;
    public int alignment;
    public int lineAlignment;
    /** StringTrimming; GDI+'s default format trims by character (1). */
    public int trimming = 1;
    public float leadingFactor;
    public float trailingFactor;

    public boolean isVertical() {
        return (flags & 2L) != 0L;
    }
}
