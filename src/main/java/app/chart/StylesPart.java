package app.chart;

/**
 * The styles part (styles.xml) of a document.
 */
public class StylesPart {
}
