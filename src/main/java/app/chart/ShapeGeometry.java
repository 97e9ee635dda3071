/*
 * Holds the result of building a shape's outline, filled in field by field; the arrays and bounds
 * start null.
 */
package app.chart;

import app.core.RectangleF;

/**
 * The outline of a shape (path commands over packed points), its text bounds and vertex flags.
 * size and frameSize are the drawn size, origin where it is drawn.
 */
public class ShapeGeometry {
    public long size;
    public long origin;
    public long frameSize;
    public HandleFlags[] handleFlags;
    public RectangleF bounds;
    public PathCommand[] commands;
    public long[] points;

    public ShapeGeometry(long size, long origin) {
        this.size = size;
        this.origin = origin;
        // frameSize starts equal to size and can be changed later on its own.
        this.frameSize = size;
    }
}
