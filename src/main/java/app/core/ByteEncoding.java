/*
 * Subclasses decode byte buffers to text and to Unicode, and report the width of each character
 * code; charSize is fixed at construction.
 */
package app.core;

/**
 * A font's byte encoding; charSize is the usual number of bytes per char.
 */
public abstract class ByteEncoding {

    public final int charSize;

    public ByteEncoding(int charSize) {
        this.charSize = charSize;
    }

    public abstract int getCharSize(int charCode);

    public abstract String toText(byte[] buffer);

    public abstract String toUnicode(byte[] buffer);
}
