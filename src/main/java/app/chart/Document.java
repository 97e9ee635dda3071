package app.chart;

/**
 * A document that output nodes belong to.
 */
public interface Document {
}
