package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A vector path: a list of figures.
 */
public final class Path {
    public final List<Figure> figures = new ArrayList<>();

    public static Path ofRect(Color2 rect) {
        Path path = new Path();
        path.figures.add(Figure.fromRect(rect));
        return path;
    }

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
    public Color2 getBounds() {
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        boolean any = false;
        for (Figure figure : figures) {
            for (PathSegment segment : figure.segments) {
                for (long point : segment.getPoints()) {
                    float x = Float.intBitsToFloat((int) point);
                    float y = FloatMath.getY(point);
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                    any = true;
                }
            }
        }
        return any ? new Color2(minX, minY, maxX - minX, maxY - minY) : new Color2(0.0F, 0.0F, 0.0F, 0.0F);
    }
}
