/*
 * Holds the mutable fill settings of a shape, which PaintFactory reads to build fill paints; the
 * default is a visible, fully opaque, solid fill.
 */
package app.chart;

/**
 * The fill of a shape: MS-ODRAW fill type (0 solid, 1 pattern, 2 texture, 3 picture, 4 shade,
 * 5 shade centre, 6 shade shape, 7 shade scale, 8 shade title, 9 background), colours (ARGB),
 * opacities (0 to 1), image, pattern background colour and shade angle in degrees.
 */
public class FillInfo {
    public boolean visible = true;
    public int type;
    public Object image;
    /**
     * Opaque white by default, as are backColor and pattern.
     */
    public int color = 0xFFFFFFFF;
    public int backColor = 0xFFFFFFFF;
    public int pattern = 0xFFFFFFFF;
    /**
     * Both opacities start at 1. PaintFactory suppresses the fill only when both are 0 or below,
     * and isUniformGradient is true when colours and opacities match.
     */
    public double alpha = 1.0;
    public double backAlpha = 1.0;
    public boolean aspectLocked;
    public double angle;

    public boolean isVisible() {
        return visible;
    }

    public int getType() {
        return type;
    }

    public Object getImage() {
        return image;
    }

    public int getColor() {
        return color;
    }

    public int getBackColor() {
        return backColor;
    }

    public int getPattern() {
        return pattern;
    }

    public double getAlpha() {
        return alpha;
    }

    public double getBackAlpha() {
        return backAlpha;
    }

    public boolean isAspectLocked() {
        return aspectLocked;
    }

    public double getAngle() {
        return angle;
    }
}
