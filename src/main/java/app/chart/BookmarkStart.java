/*
 * Output node marking where a bookmark starts, carrying its name and numeric id.
 */
package app.chart;

public class BookmarkStart extends Node {
    public final String name;
    public final int id;

    public BookmarkStart(Document document, String name, int id) {
        super(document);
        this.name = name;
        this.id = id;
    }
}
