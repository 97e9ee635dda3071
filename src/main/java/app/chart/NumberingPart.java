package app.chart;

/**
 * The numbering part (numbering.xml) of a document.
 */
public class NumberingPart {
}
