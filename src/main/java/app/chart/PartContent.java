package app.chart;

/**
 * The content of a document part.
 */
public class PartContent {
}
