/*
 * Holds the brush reference of a fill record, read from the context's header flags and reader,
 * then resolves it to a Brush. read must run first, because createBrush uses solidColor and
 * brushId as read.
 */
package app.core;

import app.chart.SolidPaint;

/**
 * The brush of a fill record: a 4-byte BrushId that is an ARGB colour when the S flag (0x8000)
 * is set and a brush object id otherwise.
 */
public final class FillBrush {
    public ProcessorContext context;
    public boolean solidColor;
    public int brushId;

    public FillBrush(ProcessorContext context) {
        this.context = context;
    }

    /** Reads the BrushId of the current record. */
    public void read() {
        solidColor = context.header.flags.isSet(0);
        brushId = context.reader.readInt();
    }

    public Brush createBrush() {
        Brush brush = new Brush();
        brush.paint = solidColor ? new SolidPaint(brushId) : (Paint) context.objects.brushes.get(brushId);
        return brush;
    }
}
