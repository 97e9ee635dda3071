/*
 * Tracks the current clip as a region plus its path form, which set keeps in step; combine merges
 * in a new region by mode, and offset moves the clip. An infinite region is never stored: it
 * becomes null, meaning no clip.
 */
package app.core;

/**
 * The clip in device space: region null means no clip; path is the region as a path.
 */
public final class ClipState {
    public Region region;
    public Path path;

    /** mode: 0 replace, 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement. */
    public void combine(Region other, int mode) {
        // Treating no clip as infinite lets intersect simply return the other region and lets
        // union fall back to no clip.
        Region current = region == null ? InfiniteRegion.INSTANCE : region;
        Region result;
        switch (mode) {
            case 0:
                result = other;
                break;
            case 1:
                result = current instanceof InfiniteRegion ? other
                        : other instanceof InfiniteRegion ? current : new CombinedRegion(1, current, other);
                break;
            case 2:
                result = current instanceof InfiniteRegion || other instanceof InfiniteRegion
                        ? InfiniteRegion.INSTANCE : new CombinedRegion(2, current, other);
                break;
            default:
                result = new CombinedRegion(mode, current, other);
                break;
        }
        set(result instanceof InfiniteRegion ? null : result);
    }

    public void set(Region value) {
        region = value;
        path = value == null ? null : RegionConverter.toPath(value);
    }

    /** Moves the clip by a packed (dx, dy). */
    public void offset(long delta) {
        // dx comes from the low 32 bits read as float bits, and dy from FloatMath.getHeight.
        if (region != null) {
            set(region.transform(new Transform(1.0F, 0.0F, 0.0F, 1.0F,
                    Float.intBitsToFloat((int) delta), FloatMath.getHeight(delta))));
        }
    }
}
