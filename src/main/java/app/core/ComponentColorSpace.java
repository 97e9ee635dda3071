/*
 * Color space with a caller-given component count whose normalizeColorValue copies the first
 * values into a three-entry array.
 */
package app.core;

public final class ComponentColorSpace extends ColorSpaceBase {
    public ComponentColorSpace(int sz) {
        // requirePositive runs before the base constructor; one component passes 6, otherwise 10
        // plus the count, so 3 components give 13.
        super(requirePositive(sz) != 1 ? 10 + sz : 6, sz);
    }

    // Rejects a component count below one before the base class is built.
    private static int requirePositive(int sz) {
        if (sz <= 0)
            throw new IllegalArgumentException("numComponents < 1!");
        return sz;
    }

    @Override
    public final float[] normalizeColorValue(float[] values) {
        int length = values.length;
        int count = super.numComponents;
        if (length < count) throw new ArrayIndexOutOfBoundsException("colorvalue.length < getNumComponents()");
        // At most three values are copied, so with fewer components the remaining entries stay
        // zero.
        count = Math.min(3, count);
        float[] rgb = new float[3];
        System.arraycopy(values, 0, rgb, 0, count);
        return rgb;
    }
}
