/*
 * Shared state for playing EMF+ records. One instance holds the current record, the object table,
 * the units and the drawing helpers, and each helper gets this context back.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What the EMF+ records are played into: the current record (header, reader), the object
 * table, units, the render target with its state and the canvas that builds the elements.
 */
public class ProcessorContext {
    public RecordReader reader;
    public RecordHeader header;
    public ObjectTable objects = new ObjectTable();
    public UnitConverter units = new UnitConverter();
    public DocumentState document = new DocumentState();
    public PointReader pointReader;
    public RenderTarget renderTarget;
    public Canvas canvas;
    public final List<Integer> unknownRecords = new ArrayList<>();
    /** EmfParser: the EMF stream and the parser settings. */
    public RecordStream data;
    public ParserConfig config;

    public ProcessorContext() {
        // The field initializers have already run, so objects, units and document exist when these
        // helpers receive this; canvas is built after renderTarget.
        pointReader = new PointReader(this);
        renderTarget = new RenderTarget(this);
        canvas = new Canvas(this);
    }

    public void handleUnknown(int recordType) {
        // Every unhandled type is kept in arrival order, repeats included.
        unknownRecords.add(recordType);
    }
}
