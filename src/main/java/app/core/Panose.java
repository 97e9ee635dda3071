/*
 * Copies the given bytes whatever their length, so later changes by the caller do not reach it.
 */
package app.core;

/**
 * The 10-byte PANOSE classification of a font record; all zero when none was given.
 */
public final class Panose {
    public final byte[] bytes;

    public Panose(byte[] bytes) {
        this.bytes = bytes != null ? bytes.clone() : new byte[10];
    }
}
