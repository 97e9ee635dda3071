package app.chart;

/**
 * An event passed to a Listener.
 */
public class ChartEvent {
}
