/*
 * Output node marking where the named bookmark ends, tied to its document.
 */
package app.chart;

public class BookmarkEnd extends Node {
    public final String name;

    public BookmarkEnd(Document document, String name) {
        super(document);
        this.name = name;
    }
}
