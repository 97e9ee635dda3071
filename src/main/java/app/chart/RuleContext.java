/*
 * Holds one entry per rule key index, all created up front, each with a config whose id list is
 * created on the first edit.
 */
package app.chart;

/**
 * The entries rules configure, selected by RuleKey.index.
 */
public class RuleContext {
    public final Entry[] entries;

    public RuleContext(int count) {
        entries = new Entry[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new Entry();
        }
    }

    public static final class Entry {
        public final Config config = new Config();
    }

    /**
     * The ids of an entry, created on the first edit.
     */
    public static final class Config {
        public IdList ids;

        /**
         * Repeated calls return the same list, so ids added through one call stay visible to the
         * next.
         */
        public IdList edit() {
            if (ids == null) {
                ids = new IdList();
            }
            return ids;
        }
    }
}
