package app.chart;

/**
 * An event passed to a Listener: its type and source.
 */
public class ChartEvent {
    public final int type;
    public final Object source;

    public ChartEvent(int type, Object source) {
        this.type = type;
        this.source = source;
    }
}
