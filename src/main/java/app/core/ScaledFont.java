/*
 * A face at a size, which converts font units to pixels through unitsPerEm for the height and
 * ascent.
 */
package app.core;

/**
 * A font face at an em size (pixels); style 1 bold, 2 italic.
 */
public final class ScaledFont {
    public float size;
    public int style;
    public FontFace typeface;
    public boolean underline;
    public boolean strikeout;
    public boolean vertical;

    public ScaledFont(float size, int style, FontFace typeface, boolean underline, boolean strikeout,
                      boolean vertical) {
        this.size = size;
        this.style = style;
        this.typeface = typeface;
        this.underline = underline;
        this.strikeout = strikeout;
        this.vertical = vertical;
    }

    /** Font units to pixels at this size. */
    public float toPixels(float units) {
        // 1024 units at size 16 with 2048 units per em give 8 px. The float division gives
        // Infinity or NaN, without throwing, when unitsPerEm is 0.
        return units * size / typeface.unitsPerEm;
    }

    /** The cell height (win ascent plus descent). */
    public float getHeight() {
        // Ascent 1900 plus descent 500, at 2000 units per em and size 10, gives 12; the descent is
        // added as stored.
        return toPixels(typeface.winMetrics.ascent + typeface.winMetrics.descent);
    }

    public float getAscent() {
        return toPixels(typeface.winMetrics.ascent);
    }
}
