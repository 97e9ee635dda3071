/*
 * Gives each thread its own map from locale to DecimalFormat, filled the first time a locale is
 * asked for, so a format is reused only by later calls on the same thread. groupingSeparator looks
 * up the current default format locale on every call, so a changed default takes effect.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Per-thread DecimalFormat instances for each locale (DecimalFormat is not thread-safe).
 */
public final class DecimalFormatCache {

    /**
     * A per-thread map from locale to value.
     */
    public static final class Slot<T> extends ThreadLocal<Map<Locale, T>> {
        @Override
        protected Map<Locale, T> initialValue() {
            return new HashMap<>();
        }
    }

    public static final Slot<DecimalFormat> cache = new Slot<>();

    public static DecimalFormat forLocale(Locale locale) {
        return cache.get().computeIfAbsent(locale, l -> (DecimalFormat) NumberFormat.getInstance(l));
    }

    /**
     * The grouping separator of the current culture.
     */
    public static char groupingSeparator() {
        return forLocale(CultureInfo.current().locale()).getDecimalFormatSymbols().getGroupingSeparator();
    }
}
