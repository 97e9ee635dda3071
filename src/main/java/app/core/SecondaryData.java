package app.core;

/**
 * The signature bytes of a font record.
 */
public final class SecondaryData {
    public static final SecondaryData NONE = new SecondaryData(new byte[0]);

    public final byte[] bytes;

    public SecondaryData(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
