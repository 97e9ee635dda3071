package app.core;

/**
 * The 10-byte PANOSE classification of a font record; all zero when none was given.
 */
public final class PrimaryData {
    public final byte[] bytes;

    public PrimaryData(byte[] bytes) {
        this.bytes = bytes != null ? bytes.clone() : new byte[10];
    }
}
