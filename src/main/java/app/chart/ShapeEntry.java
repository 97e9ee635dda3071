/*
 * Ties a placed shape to its own packed size, origin and line width; the size starts unspecified,
 * as NaN in both halves.
 */
package app.chart;

import app.core.FloatMath;

/**
 * A shape placed in the output, with its own size and origin (used unless the size is
 * unspecified) and line width.
 */
public class ShapeEntry {
    public ShapeBase shape;
    public long size = FloatMath.packSize(Float.NaN, Float.NaN);
    public long origin;
    public double lineWidth;

    public ShapeEntry(ShapeBase shape) {
        this.shape = shape;
    }

    public long getOrigin() {
        return origin;
    }
}
