/*
 * Holds a list of figures made of segments. transform maps every segment in place, and copy
 * rebuilds the figure list from each figure's copy. getBounds gathers the points of every segment
 * into one array and hands it to Rects.bounds.
 */
package app.core;

import app.util.Rects;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vector path: a list of figures.
 */
public final class Path {
    public final List<Figure> figures = new ArrayList<>();

    public static Path ofRect(RectangleF rect) {
        Path path = new Path();
        path.figures.add(Figure.fromRect(rect));
        return path;
    }

    /**
     * Changes this path itself; PathRegion copies the path first to keep its own unchanged.
     */
    public void transform(Transform transform) {
        for (Figure figure : figures) {
            for (PathSegment segment : figure.segments) {
                segment.transform(transform);
            }
        }
    }

    public Path copy() {
        Path path = new Path();
        for (Figure figure : figures) {
            path.figures.add(figure.copy());
        }
        return path;
    }

    /** The box around all points (control points included); EMPTY for an empty path. */
    public RectangleF getBounds() {
        long[] points = new long[0];
        for (Figure figure : figures) {
            for (PathSegment segment : figure.segments) {
                long[] more = segment.getPoints();
                // Grows the array by each segment's points in turn, appending them at its end.
                points = Arrays.copyOf(points, points.length + more.length);
                System.arraycopy(more, 0, points, points.length - more.length, more.length);
            }
        }
        // Figures without segments also count as empty and give the zero rectangle.
        return points.length == 0 ? new RectangleF(0.0F, 0.0F, 0.0F, 0.0F) : Rects.bounds(points);
    }
}
