/*
 * Default hooks for font encodings and stream filters. The write methods append nothing to the
 * writer, and the getters and createDecoder return null, so a subclass overrides only the hooks it
 * needs.
 */
package app.core;

/**
 * The base of font encodings and stream filters; every method does nothing or gives null unless
 * overridden.
 */
public abstract class PdfEncoder {

    /**
     * Set once at construction; it tells the encoder families apart.
     */
    public final int kind;

    public PdfEncoder(int kind) {
        this.kind = kind;
    }

    public void writeStart(PdfWriter writer) {
    }

    public void writeEnd(PdfWriter writer) {
    }

    public void writeEntries(PdfWriter writer) {
    }

    public void writeChar(int charId, int width, PdfWriter writer) {
    }

    public String getDecodeParms() {
        return null;
    }

    public String getFilterName() {
        return null;
    }

    public DataStream createDecoder(DataStream input) {
        return null;
    }
}
