/*
 * Wires one EMF input into a single processing context, which is handed to the EMF+ parser and
 * also supplies the element list under the output tree.
 */
package app.core;

/**
 * A EmfParser's state: the EMF stream (data), the EMF+ parser that plays the EMF+ records of
 * comment records (scanner) and the output tree, whose root holds the elements the EMF+ records
 * draw, in order, and takes the EMF reader's output when it is merged.
 */
public final class ParserState {
    public RecordStream data;
    public EmfPlusRecordParser scanner;
    public ResultHolder result;

    public ParserState(ByteSource input, ParserConfig config) {
        this.data = input;
        // The context gets the input, the config and a zeroed header that reads the same input,
        // all before the parser is built from it.
        ProcessorContext context = new ProcessorContext();
        context.data = input;
        context.config = config;
        context.header = new RecordHeader(0, 0, 0, 0);
        context.header.reader = input;
        this.scanner = new EmfPlusRecordParser(context);
        // EMF records are played until EMF+ records say otherwise (GetDC lets them play again).
        this.scanner.dcRequested = true;
        // The tree root is built from the element list of the context's render target.
        this.result = new ResultHolder(new OutputTree(new SpecNode(context.renderTarget.output.elements)));
    }
}
