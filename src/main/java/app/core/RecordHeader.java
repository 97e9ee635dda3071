/*
 * Holds one EMF+ record header. The flags are wrapped in RecordFlags and masked to 16 bits; reader
 * and end are set after construction.
 */
package app.core;

/**
 * The 12-byte EMF+ record header: Type (u16), Flags (u16), Size (u32), DataSize (u32).
 */
public final class RecordHeader {
    public int recordType;
    public RecordFlags flags;
    public int size;
    public int dataSize;
    /** EmfParser: the stream the header is read from and the record end in it. */
    public RecordStream reader;
    public long end;

    public RecordHeader(int recordType, int flags, int size, int dataSize) {
        this.recordType = recordType;
        this.flags = new RecordFlags(flags);
        this.size = size;
        this.dataSize = dataSize;
    }
}
