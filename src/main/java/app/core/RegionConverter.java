/*
 * Flattens a region tree into one Path by recursion. Path regions give a copy of their path, and
 * combined regions convert both operands and merge them by mode. Any other region becomes the
 * InfiniteRegion.BOUNDS rectangle. asRect lets mode 1 compute exact results for plain rectangles.
 */
package app.core;

/**
 * Turns a region into a path to fill with the alternate rule. Boolean operations are exact for
 * rectangles and the infinite region; otherwise they are approximated: union, xor, exclude and
 * complement put both outlines in one path (holes come out right when one part lies inside the
 * other), a general intersection keeps the smaller operand.
 */
public final class RegionConverter {

    public static Path toPath(Region region) {
        if (region instanceof PathRegion) {
            return ((PathRegion) region).path.copy();
        }
        if (region instanceof CombinedRegion) {
            CombinedRegion combined = (CombinedRegion) region;
            Region left = combined.left;
            Region right = combined.right;
            switch (combined.mode) {
                case 1: {
                    // In mode 1 an infinite operand leaves the other operand as the result.
                    if (left instanceof InfiniteRegion) {
                        return toPath(right);
                    }
                    if (right instanceof InfiniteRegion) {
                        return toPath(left);
                    }
                    Path a = toPath(left);
                    Path b = toPath(right);
                    RectangleF ra = asRect(a);
                    RectangleF rb = asRect(b);
                    // For two rectangles the result is their overlap: (0,0,10,10) and (5,5,10,10)
                    // give (5,5,5,5). Disjoint rectangles give an empty path.
                    if (ra != null && rb != null) {
                        float x = Math.max(ra.x, rb.x);
                        float y = Math.max(ra.y, rb.y);
                        float r = Math.min(ra.getRight(), rb.getRight());
                        float bottom = Math.min(ra.getBottom(), rb.getBottom());
                        return r > x && bottom > y ? Path.ofRect(new RectangleF(x, y, r - x, bottom - y)) : new Path();
                    }
                    // When they are not both rectangles, the operand with the smaller bounding-box
                    // area is kept, and the left one wins a tie.
                    RectangleF ba = a.getBounds();
                    RectangleF bb = b.getBounds();
                    return ba.width * ba.height <= bb.width * bb.height ? a : b;
                }
                case 2:
                    // An infinite operand makes the whole result infinite.
                    if (left instanceof InfiniteRegion || right instanceof InfiniteRegion) {
                        return toPath(InfiniteRegion.INSTANCE);
                    }
                    return join(toPath(left), toPath(right));
                case 5:
                    // The same merge as the default, but with the right outline first.
                    return join(toPath(right), toPath(left));
                default:
                    return join(toPath(left), toPath(right));
            }
        }
        // Covers InfiniteRegion and any other region type not matched above.
        return Path.ofRect(InfiniteRegion.BOUNDS);
    }

    private static Path join(Path a, Path b) {
        // Appends b's figures to a and returns a, so a itself is changed.
        a.figures.addAll(b.figures);
        return a;
    }

    /** The rectangle when the path is one axis-aligned rectangle, else null. */
    static RectangleF asRect(Path path) {
        // Only a single closed figure made of one LineSegment with exactly four points can
        // qualify.
        if (path.figures.size() != 1) {
            return null;
        }
        Figure figure = path.figures.get(0);
        if (!figure.closed || figure.segments.size() != 1 || !(figure.segments.get(0) instanceof LineSegment)) {
            return null;
        }
        long[] p = ((LineSegment) figure.segments.get(0)).points;
        if (p.length != 4) {
            return null;
        }
        RectangleF bounds = path.getBounds();
        // The index (i + 1) % 4 pairs the last point with the first, so the closing edge is
        // checked too.
        for (int i = 0; i < 4; i++) {
            float x = Float.intBitsToFloat((int) p[i]);
            float y = FloatMath.getY(p[i]);
            float nx = Float.intBitsToFloat((int) p[(i + 1) % 4]);
            float ny = FloatMath.getY(p[(i + 1) % 4]);
            // Each edge must be horizontal or vertical.
            if (x != nx && y != ny) {
                return null;
            }
            // Every corner must lie exactly on an edge of the bounds. So (0,0),(10,0),(10,5),(0,5)
            // passes and returns the bounds (0,0,10,5).
            if ((x != bounds.x && x != bounds.getRight()) || (y != bounds.y && y != bounds.getBottom())) {
                return null;
            }
        }
        return bounds;
    }
}
