/*
 * Pairs a path with the brush that paints or strokes it and a fill mode, which starts at 0
 * (alternate).
 */
package app.core;

/**
 * A path filled (brush.paint) or stroked (brush.stroke).
 */
public final class Outline extends Element {
    public Path path;
    public Brush brush;
    public final Style style = new Style();

    public Outline(Path path) {
        this.path = path;
    }

    public static final class Style {
        /** 0 alternate, 1 winding. */
        public int fillMode;
    }
}
