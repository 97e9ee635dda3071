/*
 * Scales a face's font-unit metrics to an em size as size * units / unitsPerEm, computed in float
 * so nothing is truncated: size 12, ascent 1638 and unitsPerEm 2048 give about 9.6.
 */
package app.core;

/**
 * A font face at a size (em height in world units).
 */
public final class FontMetrics {
    public FontFace typeface;
    public float size;

    public FontMetrics(FontFace typeface, float size) {
        this.typeface = typeface;
        this.size = size;
    }

    public float getAscent() {
        return size * typeface.ascent / typeface.unitsPerEm;
    }

    public float getDescent() {
        return size * typeface.descent / typeface.unitsPerEm;
    }

    public float getAdvance(int codePoint) {
        return size * typeface.getAdvance(codePoint) / typeface.unitsPerEm;
    }
}
