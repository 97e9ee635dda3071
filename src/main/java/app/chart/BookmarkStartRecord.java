/*
 * Imported record of a bookmark start, with its name and numeric id.
 */
package app.chart;

public class BookmarkStartRecord {
    public final String name;
    public final int id;

    public BookmarkStartRecord(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
