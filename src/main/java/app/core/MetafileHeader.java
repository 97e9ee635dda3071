/*
 * Holds the window origin and extent as packed longs, returned unchanged by the getters.
 */
package app.core;

/**
 * The window of a metafile: origin and extent in logical units, each two ints packed in a long
 * (x or width in the low 32 bits, y or height in the high 32 bits).
 */
public final class MetafileHeader {
    public long origin;
    public long extent;

    public long getOrigin() {
        return origin;
    }

    public long getExtent() {
        return extent;
    }
}
