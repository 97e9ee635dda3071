package app.chart;

/**
 * The parsed expression a predicate was made from.
 */
public class SourceNode {
}
