/*
 * Runs the outer record loop for EMF parsers. parse reads each 8-byte type and size header, builds
 * a RecordHeader whose data size is size - 8 and calls the subclass's process. It then seeks to
 * the record end, so a handler that reads too little or too much does not shift the next record.
 */
package app.core;

/**
 * Walks a stream of EMF records (Type u32, Size u32, data): for each record current holds its
 * type and size and process() runs with the input at the record's data.
 */
public abstract class EmfParserBase {
    public ByteSource input;
    public ParserConfig settings;
    public boolean readAll = true;
    public boolean allowStop = true;
    public RecordHeader current;

    public EmfParserBase(ByteSource input, ParserConfig config) {
        this.input = input;
        this.settings = config;
    }

    public abstract void release();

    public abstract void initialize();

    public abstract SpecNode getRoot();

    public abstract void process();

    /**
     * Processes the records from the input position up to EMR_EOF (14), the end of the input, a
     * record size under 8 or past the end, or a stop request when allowStop is set; initialize()
     * comes first. Returns the root.
     */
    public final SpecNode parse() {
        while (input.remaining() >= 8 && !(allowStop && settings.stopRequested)) {
            long start = input.getPosition();
            int type = input.readInt();
            int size = input.readInt();
            // Rejects a record that runs past the input: start 100 and size 40 in a 120-byte input
            // leave only 20 bytes, so the loop stops.
            if (size < 8 || size > input.getLength() - start) {
                break;
            }
            current = new RecordHeader(type, 0, size, size - 8);
            process();
            input.seek(start + size);
            if (type == 14) {
                break;
            }
        }
        return getRoot();
    }
}
