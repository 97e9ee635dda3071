/*
 * Pairs a culture name and Locale with a NumberFormatInfo whose separators and currency symbol
 * come from DecimalFormatSymbols. The constructor leaves those three strings null until
 * initialize() runs, while current() builds from the default FORMAT locale and fills them at once.
 * fromProvider maps any FormatProvider, or null, to a CultureInfo, and cloneInfo copies name,
 * locale and the three strings into a fresh instance.
 */
package app.core;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A named culture over a Locale with its number-format settings (the .NET CultureInfo subset
 * the formatting code uses). Also stands for CultureContext, the current culture.
 */
public class CultureInfo implements FormatProvider {

    /**
     * Number-format settings; empty until initialize() reads them from the locale.
     */
    public static class NumberFormatInfo {
        private final Locale locale;
        public String groupSeparator;
        public String decimalSeparator;
        public String currencySymbol;

        NumberFormatInfo(Locale locale) {
            this.locale = locale;
        }

        public void initialize() {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
            // The separators are single chars in DecimalFormatSymbols and are kept as one-char
            // strings.
            groupSeparator = String.valueOf(symbols.getGroupingSeparator());
            decimalSeparator = String.valueOf(symbols.getDecimalSeparator());
            currencySymbol = symbols.getCurrencySymbol();
        }
    }

    public final String name;
    public final NumberFormatInfo numberFormat;
    private final Locale locale;

    public CultureInfo(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
        this.numberFormat = new NumberFormatInfo(locale);
    }

    /**
     * The process culture (the default format locale), its number format initialized.
     */
    public static CultureInfo current() {
        Locale locale = Locale.getDefault(Locale.Category.FORMAT);
        CultureInfo ci = new CultureInfo(nameOf(locale), locale);
        ci.numberFormat.initialize();
        return ci;
    }

    /**
     * The culture a provider stands for; null gives the current culture.
     */
    public static CultureInfo fromProvider(FormatProvider provider) {
        return provider == null ? current() : provider.toCultureInfo();
    }

    static String nameOf(Locale locale) {
        // Locale.ROOT maps to the empty invariant name instead of "und", which toLanguageTag would
        // give.
        return Locale.ROOT.equals(locale) ? "" : locale.toLanguageTag();
    }

    public CultureInfo cloneInfo() {
        // The strings are copied even while still null, so an uninitialized source gives an
        // uninitialized copy.
        CultureInfo copy = new CultureInfo(name, locale);
        copy.numberFormat.groupSeparator = numberFormat.groupSeparator;
        copy.numberFormat.decimalSeparator = numberFormat.decimalSeparator;
        copy.numberFormat.currencySymbol = numberFormat.currencySymbol;
        return copy;
    }

    public Locale locale() {
        return locale;
    }

    @Override
    public CultureInfo toCultureInfo() {
        // A CultureInfo is its own provider, so fromProvider returns this same instance, not a
        // copy.
        return this;
    }
}
