package app.core;

/**
 * The document a text buffer belongs to.
 */
public class TextDocument implements app.chart.Document {
}
