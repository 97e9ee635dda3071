/*
 * Holds a mutable description of a named style bound to one text document; every other field
 * starts null or 0.
 */
package app.chart;

import app.core.TextDocument;

public class NamedStyle {
    public final TextDocument document;
    public String name;
    public String style;
    public String category;
    public int type;
    public String key;

    public NamedStyle(TextDocument document) {
        this.document = document;
    }
}
