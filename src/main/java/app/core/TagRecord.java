/*
 * Immutable bundle of one font's classification data, set once in the constructor and read through
 * final fields.
 */
package app.core;

/**
 * The immutable record of a font: PANOSE, signature, family (1-5, 0 unknown), pitch (1-2, 0
 * unknown), charset index and level.
 */
public final class TagRecord {
    public final Panose panose;
    public final FontSignature signature;
    public final SignatureBits signatureBits;
    public final int family;
    public final int pitch;
    public final int index;
    public final int level;

    /**
     * Arguments are stored as given with no range check, so family and pitch values outside the
     * documented ranges are kept as they are.
     */
    public TagRecord(Panose panose, FontSignature signature, SignatureBits signatureBits, int family, int pitch, int index, int level) {
        this.panose = panose;
        this.signature = signature;
        this.signatureBits = signatureBits;
        this.family = family;
        this.pitch = pitch;
        this.index = index;
        this.level = level;
    }
}
