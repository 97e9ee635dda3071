/*
 * Entry i of names pairs with entry i of styles; both start empty.
 */
package app.chart;

/**
 * Style names and their style definitions, paired by position.
 */
public class StylePairs {
    public StringColumn names = new StringColumn();
    public StringColumn styles = new StringColumn();
}
