/*
 * A mutable float rectangle for bounds and clips. It converts to and from the packed-long point
 * and size form, and derives right and bottom from x + width and y + height.
 */
package app.core;

/**
 * A float rectangle (x, y, width, height) with the y axis pointing down. Points and sizes are
 * packed in a long: low 32 bits = float bits of x/width, high 32 bits = y/height.
 */
public final class RectangleF {
    /**
     * A shared instance whose fields are public and non-final, so a write to it is seen by every
     * user.
     */
    public static final RectangleF EMPTY = new RectangleF(0.0F, 0.0F, 0.0F, 0.0F);

    public float x;
    public float y;
    public float width;
    public float height;

    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public RectangleF(long leftTop, long size) {
        // (int) keeps the low 32 bits and >>> 32 brings the high word down; each word holds float
        // bits.
        this(Float.intBitsToFloat((int) leftTop), Float.intBitsToFloat((int) (leftTop >>> 32)),
                Float.intBitsToFloat((int) size), Float.intBitsToFloat((int) (size >>> 32)));
    }

    /** The window of a metafile header (origin and extent as packed ints). */
    public static RectangleF from(MetafileHeader header) {
        long origin = header.getOrigin();
        long extent = header.getExtent();
        // Here the halves are ints, not float bits, and they are converted by value.
        return new RectangleF((int) origin, (int) (origin >> 32), (int) extent, (int) (extent >> 32));
    }

    public long getLeftTop() {
        return FloatMath.packPoint(x, y);
    }

    public long getSize() {
        return FloatMath.packSize(width, height);
    }

    public float getRight() {
        return x + width;
    }

    public float getBottom() {
        return y + height;
    }

    public boolean isEmpty() {
        // Zero or negative width or height counts as empty. NaN does not, since comparisons with
        // NaN are false.
        return width <= 0.0F || height <= 0.0F;
    }

    @Override
    public String toString() {
        return "{X=" + x + ",Y=" + y + ",Width=" + width + ",Height=" + height + "}";
    }
}
