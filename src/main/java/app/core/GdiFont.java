/*
 * Holds LOGFONT fields with defaults of weight 400 and face "System", and reports type 6 to the
 * object table.
 */
package app.core;

/**
 * A GDI logical font (LOGFONT, object type 6). style: 1 bold, 2 italic, 0 = not yet derived.
 */
public final class GdiFont extends GdiObjectBase {
    public int height;
    public int width;
    public int escapement;
    public int weight = 400;
    public boolean italic;
    public String faceName = "System";
    public int style;
    public boolean vertical;
    public boolean scaled;

    /** scaled: the font height follows the metafile's pixel aspect (dpiY / dpiX). */
    public GdiFont(boolean scaled) {
        this.scaled = scaled;
    }

    public boolean hasHeightScale() {
        return scaled;
    }

    /** dpiY / dpiX of the metafile for a scaled font; 1 when there is no scale. */
    public float getHeightScale(GraphicsContext context, MetafileDocument metafile) {
        // Returns 1 without a metafile or for a non-positive DPI, which also avoids dividing by
        // zero; dpiX 96 and dpiY 192 give 2.
        if (!scaled || metafile == null || metafile.getDpiX() <= 0 || metafile.getDpiY() <= 0) {
            return 1f;
        }
        return metafile.getDpiY() / metafile.getDpiX();
    }

    @Override
    public int getType() {
        return 6;
    }
}
