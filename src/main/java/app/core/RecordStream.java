package app.core;

/**
 * A run of EMF+ records (for example the data of EMF comment records). Each readRecord call
 * reads one header and gives the context a reader over that record's data.
 */
public class RecordStream extends BinaryReader {

    public RecordStream(byte[] data, int offset, int length) {
        super(data, offset, length);
    }

    public RecordStream(byte[] data) {
        super(data);
    }

    /** False when no whole record is left. */
    public boolean readRecord(ProcessorContext context) {
        if (remaining() < 12) {
            return false;
        }
        int recordStart = position;
        RecordHeader header = RecordHeader.read(this);
        if (header.size < 12 || header.size > end - recordStart || header.dataSize < 0
                || header.dataSize > header.size - 12) {
            position = end;
            return false;
        }
        context.header = header;
        context.reader = new RecordReader(data, position, header.dataSize);
        position = recordStart + header.size;
        return true;
    }
}
