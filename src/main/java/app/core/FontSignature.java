/*
 * Wraps a byte array that is cloned on construction; NONE is the empty signature.
 */
package app.core;

/**
 * The signature bytes of a font record.
 */
public final class FontSignature {
    public static final FontSignature NONE = new FontSignature(new byte[0]);

    public final byte[] bytes;

    public FontSignature(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
