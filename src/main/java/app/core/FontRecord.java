/*
 * A font object whose getMetrics loads the named face and converts emSize from sizeUnit to pixels
 * through the context's units.
 */
package app.core;

/**
 * An EMF+ font object: em size in sizeUnit, style flags (1 bold, 2 italic, 4 underline,
 * 8 strikeout) and family name.
 */
public final class FontRecord {
    public float emSize;
    public int sizeUnit;
    public int style;
    public String familyName;

    public FontMetrics getMetrics(ProcessorContext context) {
        return new FontMetrics(new FontFace(familyName), context.units.toPixels(emSize, sizeUnit));
    }
}
