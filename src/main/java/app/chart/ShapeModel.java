/*
 * Shape property bag that extends the placement data with a coordinate space, path vertices and
 * commands, adjust values, and line and fill settings. GeometryUtil, ShapeFrame and PaintFactory
 * read it through getters.
 */
package app.chart;

/**
 * The MS-ODRAW property bag of a shape. The coordinate space starts at (insetX, insetY) and spans
 * extent (int width in the low 32 bits, int height in the high 32 bits). handles are the path
 * vertices; adjust values are numbered from 1.
 */
public class ShapeModel extends ShapeBase {
    public int insetX;
    public int insetY;
    /**
     * The default coordinate space is 21600 by 21600, packed as two ints.
     */
    public long extent = 21600L << 32 | 21600L;
    /**
     * Empty rather than null by default, so isPathShadeSkipped skips it for having fewer than
     * three vertices.
     */
    public HandlePosition[] handles = new HandlePosition[0];
    public int[] adjustValues = new int[0];
    public PathCommand[] pathCommands;
    public LineInfo line;
    public LineFill lineFill = new LineFill();
    public FillInfo fill = new FillInfo();
    public double textRotation;
    public boolean openPath;

    public int getInsetX() {
        return insetX;
    }

    public int getInsetY() {
        return insetY;
    }

    public long getExtent() {
        return extent;
    }

    public HandlePosition[] getHandles() {
        return handles;
    }

    public int getAdjustValue(int number) {
        // Numbers outside 1 to the array length give 0: with {5400}, adjust value 1 is 5400 and
        // adjust value 2 is 0.
        return number >= 1 && number <= adjustValues.length ? adjustValues[number - 1] : 0;
    }

    public PathCommand[] getPathCommands() {
        return pathCommands;
    }

    public boolean hasLine() {
        // line starts null, so a shape has no line until one is set.
        return line != null;
    }

    public LineInfo getLine() {
        return line;
    }

    public LineFill getLineFill() {
        return lineFill;
    }

    public FillInfo getFill() {
        return fill;
    }

    public float getWidth() {
        // The int half is widened to float, so the default extent gives 21600.0 for both width and
        // height.
        return (int) extent;
    }

    public float getHeight() {
        return (int) (extent >>> 32);
    }

    public double getTextRotation() {
        return textRotation;
    }

    public boolean isOpenPath() {
        return openPath;
    }
}
