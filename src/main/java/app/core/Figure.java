/*
 * Keeps one sub-path as an ordered list of segments plus a closed flag. fromRect builds a closed
 * four-corner outline, and copy rebuilds the figure by copying each segment in turn.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One connected sub-path; closed joins its end back to its start.
 */
public final class Figure {
    public final List<PathSegment> segments = new ArrayList<>();
    public boolean closed;

    public void addSegment(PathSegment segment) {
        segments.add(segment);
    }

    public static Figure fromRect(RectangleF rect) {
        Figure figure = new Figure();
        // The corners run left-top, right-top, right-bottom, left-bottom as one polyline; the edge
        // back to left-top comes from closed, not from a fifth point.
        figure.addSegment(new LineSegment(new long[]{rect.getLeftTop(),
                FloatMath.packPoint(rect.getRight(), rect.y),
                FloatMath.packPoint(rect.getRight(), rect.getBottom()),
                FloatMath.packPoint(rect.x, rect.getBottom())}));
        figure.closed = true;
        return figure;
    }

    public Figure copy() {
        Figure figure = new Figure();
        for (PathSegment segment : segments) {
            figure.addSegment(segment.copy());
        }
        figure.closed = closed;
        return figure;
    }
}
