/*
 * Receives the records that EmfParser routes to it and appends one SpecNode per record type to its
 * own tree root. EmfParser.flushPending later merges that root and notifies its listeners. dispose
 * drops the listeners and leaves the tree as it is.
 */
package app.core;

/**
 * The EMF reader, a stand-in for a full EMF interpreter: it plays no GDI record, it puts a leaf
 * naming each record type it is handed into its output tree.
 */
public final class EmfReader implements Disposable {
    public ByteSource input;
    public RecordStream data;
    public boolean readAll;
    public ParserConfig config;
    public ReaderContext context = new ReaderContext();

    public EmfReader(ByteSource input, RecordStream data, boolean readAll, ParserConfig config) {
        this.input = input;
        this.data = data;
        this.readAll = readAll;
        this.config = config;
    }

    /** Takes the EMF record of that type whose data is at the data position. */
    public void handleRecord(int type) {
        context.document.tree.root.children.add(new SpecNode(type));
    }

    @Override
    public void dispose() {
        context.document.listeners.clear();
    }
}
