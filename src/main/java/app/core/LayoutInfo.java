/*
 * Groups what one text box layout needs and starts its cursor, whose height limit is taken from
 * the height half of the packed size.
 */
package app.core;

/**
 * A layout box: its packed size (wrap width, height limit), bounds, format and cursor.
 */
public final class LayoutInfo {
    public long size;
    public boolean overflow;
    public LayoutCursor cursor;
    public DrawStringOptions format;
    public RectangleF bounds;

    public LayoutInfo(long size, RectangleF bounds, DrawStringOptions format) {
        this.size = size;
        this.bounds = bounds;
        this.format = format;
        this.cursor = new LayoutCursor(FloatMath.getHeight(size));
    }
}
