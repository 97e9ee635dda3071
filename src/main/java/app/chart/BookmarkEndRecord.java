/*
 * Imported record naming the bookmark that ends at this point.
 */
package app.chart;

public class BookmarkEndRecord {
    public final String name;

    public BookmarkEndRecord(String name) {
        this.name = name;
    }
}
