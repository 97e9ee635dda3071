/*
 * Records each drawn outline and its mode in two parallel lists that share an index, so
 * shapes.get(i) was drawn with modes.get(i). moveTo only stores the point as a long, and nothing
 * here draws from it.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDI playback's drawing surface: it rasterises nothing and records what is drawn
 * (shape and mode: 1 stroke, 4 fill) and the current point, in output coordinates.
 */
public final class DrawingCanvas {
    public RectangleF bounds;
    public int mode;
    public final List<Outline> shapes = new ArrayList<>();
    public final List<Integer> modes = new ArrayList<>();
    public long position;

    public DrawingCanvas(RectangleF bounds, int mode) {
        this.bounds = bounds;
        this.mode = mode;
    }

    public void draw(Outline shape, int mode) {
        shapes.add(shape);
        modes.add(mode);
    }

    public void moveTo(long point) {
        position = point;
    }
}
