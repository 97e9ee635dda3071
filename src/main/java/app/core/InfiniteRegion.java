/*
 * A single shared region that clips nothing; transform returns it unchanged, since an unbounded
 * region stays unbounded under any transform.
 */
package app.core;

/**
 * The region without bounds (no clipping).
 */
public final class InfiniteRegion extends Region {
    public static final InfiniteRegion INSTANCE = new InfiniteRegion();

    /** GDI+'s bounds for an infinite region. */
    public static final RectangleF BOUNDS = new RectangleF(-4194304.0F, -4194304.0F, 8388608.0F, 8388608.0F);

    private InfiniteRegion() {
    }

    @Override
    public Region transform(Transform transform) {
        return this;
    }
}
