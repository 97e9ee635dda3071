/*
 * Holds an immutable path segment type and segment count; GeometryUtil.setRectangle builds its
 * outline from four of these.
 */
package app.chart;

/**
 * A path segment: type 0 lineTo, 2 moveTo, 3 close, 4 end, 0xA2 angle ellipse, 0xA7 and 0xA8
 * quadrant arcs starting along x or y; count is the number of segments of that type.
 */
public class PathCommand {
    public final int type;
    public final int count;

    public PathCommand(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
