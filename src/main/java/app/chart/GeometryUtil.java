/*
 * Computes a shape's guide table from its coordinate rectangle and adjust values, then turns
 * vertices into packed points by reading relative coordinates from that table. resolveGuides must
 * run first, because handlePoints and textBounds index the array it returns.
 */
package app.chart;

import app.core.RectangleF;
import app.core.FloatMath;

/**
 * Guide values of a shape. Guides 0 to 7 come from its coordinate rectangle: left, top, width,
 * height, right, bottom, centre x, centre y; guide 8 + i is adjust value i + 1.
 */
public final class GeometryUtil {
    public static final int FIRST_ADJUST = 8;

    public static int[] resolveGuides(ShapeModel model, RectangleF rect) {
        int[] guides = new int[FIRST_ADJUST + model.adjustValues.length];
        // Fractions are cut off. For example, a rectangle (10.7, 20, 101, 50) gives left 10, right
        // 111, centre x 10 + 101 / 2 = 60 and centre y 45.
        int left = (int) rect.x;
        int top = (int) rect.y;
        int width = (int) rect.width;
        int height = (int) rect.height;
        guides[0] = left;
        guides[1] = top;
        guides[2] = width;
        guides[3] = height;
        guides[4] = left + width;
        guides[5] = top + height;
        guides[6] = left + width / 2;
        guides[7] = top + height / 2;
        for (int i = 0; i < model.adjustValues.length; i++) {
            // Adjust value i + 1 is stored at guide 8 + i, so adjustValues {5400} puts 5400 at
            // guide 8.
            guides[FIRST_ADJUST + i] = model.getAdjustValue(i + 1);
        }
        return guides;
    }

    /**
     * The vertices as packed points, relative coordinates read from the guides.
     */
    public static long[] handlePoints(HandlePosition[] handles, int[] guides) {
        if (handles == null) {
            return null;
        }
        long[] points = new long[handles.length];
        for (int i = 0; i < handles.length; i++) {
            points[i] = FloatMath.packPoint(value(handles[i].horizontal, guides), value(handles[i].vertical, guides));
        }
        return points;
    }

    private static int value(Coordinate c, int[] guides) {
        // A relative coordinate indexes the table directly: value 4 reads the right edge, and an
        // index past the end throws ArrayIndexOutOfBoundsException.
        return c.relative ? guides[c.value] : c.value;
    }

    /**
     * The text box: the whole coordinate rectangle.
     */
    public static RectangleF textBounds(ShapeModel model, int[] guides) {
        // Guides 0 to 3 give left, top, width and height, so the box matches the truncated
        // coordinate rectangle.
        return new RectangleF(guides[0], guides[1], guides[2], guides[3]);
    }

    /**
     * A closed rectangle over the extent: moveTo, three lineTo, close, end.
     */
    public static void setRectangle(long extent, ShapeGeometry geometry) {
        // The extent holds an int width in the low 32 bits and an int height in the high 32 bits,
        // like ShapeModel.extent.
        float width = (int) extent;
        float height = (int) (extent >>> 32);
        geometry.commands = new PathCommand[]{new PathCommand(2, 0), new PathCommand(0, 3), new PathCommand(3, 1), new PathCommand(4, 0)};
        geometry.points = new long[]{0L, FloatMath.packPoint(width, 0.0F), FloatMath.packPoint(width, height), FloatMath.packPoint(0.0F, height)};
    }
}
