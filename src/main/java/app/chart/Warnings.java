package app.chart;

/**
 * A static helper that appends a new Warning to the given diagnostics' list; it never filters or
 * merges duplicates.
 */
public final class Warnings {

    public static void report(int source, int type, String message, Diagnostics diagnostics) {
        diagnostics.warnings.add(new Warning(source, type, message));
    }

    /**
     * Holds a warning's source code, type code and message as given.
     */
    public static final class Warning {
        public final int source;
        public final int type;
        public final String message;

        public Warning(int source, int type, String message) {
            this.source = source;
            this.type = type;
            this.message = message;
        }
    }
}
