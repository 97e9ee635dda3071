/*
 * Resolves culture names to shared Culture instances. The empty name gives the invariant culture,
 * and any other name is created once from its language tag and then reused from Culture.byName.
 */
package app.core;

import java.util.Locale;

/**
 * Looks cultures up by name ("en-US").
 */
public final class CultureRegistry {

    public static Culture forName(String name) {
        if (name.isEmpty()) {
            return Culture.invariant;
        }
        return Culture.byName.computeIfAbsent(name, n -> new Culture(n, Locale.forLanguageTag(n)));
    }

    /**
     * The name of the current culture, e.g. "fr-CH".
     */
    public static String currentName() {
        return CultureInfo.current().name;
    }
}
