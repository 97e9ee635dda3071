package app.core;

/**
 * The immutable record of a font: PANOSE, signature, family (1-5, 0 unknown), pitch (1-2, 0
 * unknown), charset index and level.
 */
public final class TagRecord {
    public final PrimaryData primary;
    public final SecondaryData secondary;
    public final SecondaryInfo info;
    public final int family;
    public final int pitch;
    public final int index;
    public final int level;

    public TagRecord(PrimaryData primary, SecondaryData secondary, SecondaryInfo info, int family, int pitch, int index, int level) {
        this.primary = primary;
        this.secondary = secondary;
        this.info = info;
        this.family = family;
        this.pitch = pitch;
        this.index = index;
        this.level = level;
    }
}
