/*
 * Accumulates EMF+ object data that arrives over continued records.
 */
package app.core;

import java.io.ByteArrayOutputStream;

/**
 * Collects the data of an EMF+ object that is split over continued records.
 */
public final class ChunkBuffer extends ByteArrayOutputStream {

    public ChunkBuffer(int size) {
        super(size);
    }

    public byte[] getData() {
        // Returns the backing array itself, which can be longer than size() bytes.
        return buf;
    }
}
