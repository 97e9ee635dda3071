package app.chart;

/**
 * The styles a style belongs to.
 */
public class StyleContext {
}
