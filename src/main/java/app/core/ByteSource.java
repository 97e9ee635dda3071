/*
 * Adds nothing to RecordStream beyond handing it the whole byte array.
 */
package app.core;

/**
 * The bytes of a metafile, read from the start as one stream of EMF records.
 */
public final class ByteSource extends RecordStream {

    public ByteSource(byte[] data) {
        super(data);
    }
}
