/*
 * Treats any negative id as naming no charset.
 */
package app.core;

public final class IdChecks {

    /**
     * True for an id that names no charset (negative).
     */
    public static boolean isExcluded(int id) {
        return id < 0;
    }
}
