/*
 * Holds everything one import shares: record tables, the output builder, bookmark records, queued
 * named styles and imported drawing objects.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one import: its record tables and the output being built.
 */
public class ImportSession {
    public RecordTable records = new RecordTable();
    /**
     * Stays null until assigned; unlike the other members, it is not created here.
     */
    public ContentBuilder output;
    public final Bookmarks bookmarks = new Bookmarks();
    public boolean pictureBullets;
    public StylePairs namedStyles = new StylePairs();
    public final Drawings drawings = new Drawings();

    /**
     * Keeps bookmark start and end records in two separate lists, each in order of addition.
     */
    public static final class Bookmarks {
        public final List<BookmarkStartRecord> starts = new ArrayList<>();
        public final List<BookmarkEndRecord> ends = new ArrayList<>();
    }

    public static final class Drawings {
        public ObjectTable objects = new ObjectTable();
    }
}
