/*
 * Turns style names into lookup keys.
 */
package app.core;

import java.util.Locale;

public final class StyleKeys {

    /**
     * The lookup key of a style name: trimmed, lower case, inner spaces removed, so "Heading 1"
     * and "heading1" share a key.
     */
    public static String fromName(String name) {
        // Only U+0020 spaces are removed inside the name, so a tab stays; "  Heading 1 " gives
        // "heading1", and a null name throws.
        return name.trim().replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
