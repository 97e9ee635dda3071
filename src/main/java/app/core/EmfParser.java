/*
 * Drives an EMF parse in which a record of type 70 holds an embedded record stream that an
 * EmfPlusRecordParser scanner reads. Every other record goes to an EmfReader, but only while the
 * scanner's dcRequested flag is set. initialize must run before parse, because it creates the
 * shared ParserState and the reader over the same input. The reader's output builds up in its own
 * tree and is merged into the result tree by flushPending, which runs before each new type 70
 * container and when getRoot is called with dcRequested still set.
 */
package app.core;

/**
 * This parser owns the reader. release and dispose dispose it and set it to null.
 */
public final class EmfParser extends EmfParserBase implements Disposable
{
    public ParserState parserState;
    public EmfReader reader;
    
    public EmfParser(ByteSource input, ParserConfig config)
    {
        super(input, config);
    }

    @Override
    public final void release()
    {
        // A second release or dispose finds the reader null and does nothing.
        if (this.reader != null)
        {
            this.reader.dispose();
            this.reader = null;            
        }
    }
    
    @Override
    public final void dispose()
    {
        this.release();
    }

    @Override
    public final void initialize()
    {
        // The reader is built from parserState.data, so ParserState has to be created first.
        this.parserState = new ParserState(super.input, super.settings);
        this.reader = new EmfReader(super.input, this.parserState.data, super.readAll, super.settings);
    }
    
    @Override
    public final SpecNode getRoot()
    {
        // Pending reader results are merged before the root is returned.
        if (this.parserState.scanner.dcRequested)
        {
            this.flushPending();
        }
        // With no pending scanner, the result tree is returned as it stands.
        return this.parserState.result.tree.root;
    }
    
    @Override
    public final void process()
    {
        int type = super.current.recordType;
        // Every type except 70 goes to the reader, and only while the scanner is pending.
        if (type != 70)
        {
            if (this.parserState.scanner.dcRequested)
            {
                // Only the type is passed, and the reader takes the record data from its own
                // stream position.
                this.reader.handleRecord(type);
            }
            return;
        }
        // A new type 70 container first flushes results still pending from before.
        if (this.parserState.scanner.dcRequested)
        {
            this.flushPending();
        }

        EmfPlusRecordParser scanner = this.parserState.scanner;
        boolean allowStop = super.allowStop;
        boolean readAll = super.readAll;
        int size = scanner.context.data.readInt();
        boolean started;
        // The container holds its size followed by a fixed marker value
        if (size < 4 || 726027589 != scanner.context.data.readInt())
        {
            // A size below 4 cannot hold the marker, so the marker is not read. In either case the
            // record is skipped and dcRequested stays as it was.
            started = false;
        }
        else
        {
            scanner.stream = scanner.context.data;
            // The end lies size - 4 bytes past the marker, because the size counts the marker. For
            // example, size 20 with the position at 100 gives 116. The end is clamped to the
            // stream length.
            scanner.endOffset = (int) (scanner.stream.getPosition() + size - 4L);
            if (scanner.endOffset > scanner.stream.getLength())
            {
                scanner.endOffset = (int) scanner.stream.getLength();
            }
            started = true;
        }

        if (started)
        {
            // From here on, non-70 records skip the reader until the flag is set again; readAll is
            // copied from the base parser.
            scanner.dcRequested = false;
            scanner.readAll = readAll;
            // The loop stops at the container end, on a stop request when allowStop is set, or
            // when fewer than 8 bytes remain.
            while (scanner.stream.getPosition() < scanner.endOffset
                && (!scanner.context.config.stopRequested || !allowStop)
                && scanner.stream.getPosition() + 8L <= scanner.stream.getLength())
            {
                RecordHeader header = scanner.context.header;
                // start comes from header.reader, the stream the header fields are read from, so
                // end is an offset in that same stream.
                long start = header.reader.getPosition();
                // A header holds two tags and then two lengths. end is measured from the header
                // start.
                header.recordType = header.reader.readUShort();
                header.flags.value = header.reader.readUShort();
                header.size = header.reader.readInt();
                header.dataSize = header.reader.readInt();
                header.end = start + header.size;
                // A size under 8 or a failed readNext ends processing of this container.
                if (scanner.context.header.size < 8 || !scanner.readNext())
                {
                    // Returning skips the seek below, but the base parse loop still seeks to the
                    // end of the outer record.
                    return;
                }
                RecordHeader current = scanner.context.header;
                // Seeks to the record end whatever readNext consumed, so the next header starts in
                // the right place.
                current.reader.seek(current.end);
            }
        }
    }
    
    public final void flushPending()
    {
        OutputTree tree = this.parserState.result.tree;
        SpecNode node = this.reader.context.document.tree.root;
        if (node != null)
        {
            // The cached value is cleared before merging.
            tree.cached = null;
            tree.root.merge(node);
        }
        
        // Listeners are notified even when there was no node to merge.
        for (EmfReaderListener listener : this.reader.context.document.listeners)
        {
            listener.onComplete();
        }
    }
}
