/*
 * A tree node over two regions; transform builds a new node with both children transformed and the
 * same mode, leaving this node unchanged.
 */
package app.core;

/**
 * Two regions combined by a CombineMode: 1 intersect, 2 union, 3 xor, 4 exclude (left minus
 * right), 5 complement (right minus left).
 */
public final class CombinedRegion extends Region {
    public final int mode;
    public final Region left;
    public final Region right;

    public CombinedRegion(int mode, Region left, Region right) {
        this.mode = mode;
        this.left = left;
        this.right = right;
    }

    @Override
    public Region transform(Transform transform) {
        return new CombinedRegion(mode, left.transform(transform), right.transform(transform));
    }
}
