package app.chart;

/**
 * The parsed expression a predicate was made from.
 */
public class SourceNode {
    public final String text;

    public SourceNode(String text) {
        this.text = text;
    }
}
