/*
 * Holds a culture's name and Locale and returns a new CultureInfo for them on each toCultureInfo
 * call, so callers can change that object's number format without touching the shared Culture. The
 * static map holds the instances CultureRegistry has created, by name.
 */
package app.core;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named culture as kept by the registry; toCultureInfo() gives a fresh CultureInfo for it.
 */
public class Culture implements FormatProvider {

    /**
     * Every culture looked up so far, by name.
     */
    public static final Map<String, Culture> byName = new ConcurrentHashMap<>();

    /**
     * The culture-independent culture (name ""), as .NET's invariant culture.
     */
    public static final Culture invariant = new Culture("", Locale.ROOT);

    public final String name;
    public final Locale locale;

    public Culture(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    @Override
    public CultureInfo toCultureInfo() {
        return new CultureInfo(name, locale);
    }
}
