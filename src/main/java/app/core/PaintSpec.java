/*
 * Plain holder for a brush type code and an ARGB colour, both mutable after construction.
 */
package app.core;

/**
 * A fill source: type as .NET BrushType (0 solid colour, 1 hatch, 2 texture, 3 path gradient,
 * 4 linear gradient) and its ARGB colour.
 */
public class PaintSpec {

    public int type;
    public int color;

    public PaintSpec(int type, int color) {
        this.type = type;
        this.color = color;
    }
}
