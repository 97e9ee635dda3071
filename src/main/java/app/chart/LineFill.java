/*
 * Holds mutable line fill and stroke settings; the defaults are a solid fill, round join, no
 * compound style and no dash.
 */
package app.chart;

/**
 * How a line is filled and drawn: fill kind (0 solid, 1 pattern, 2 texture, 3 picture), image,
 * pattern background colour, join (0 bevel, 1 miter, 2 round), compound style (0-4) and dash
 * style (0-10).
 */
public class LineFill {
    public int fillKind;
    public Object image;
    public int pattern = 0xFFFFFFFF;
    /**
     * The default 2 means round; PaintFactory.toLineJoin keeps 2 as 2 when converting for
     * LineStyle.
     */
    public int join = 2;
    public int compound;
    public int dash;

    public int getFillKind() {
        return fillKind;
    }

    public Object getImage() {
        return image;
    }

    public int getPattern() {
        return pattern;
    }

    public int getJoin() {
        return join;
    }

    public int getCompound() {
        return compound;
    }

    public int getDash() {
        return dash;
    }
}
