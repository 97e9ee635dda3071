/*
 * Static helpers that turn numbers and dates into text and back, mostly through a per-thread
 * NumberFormatters instance so each thread uses its own formatter objects. Culture choice flows
 * through currentCulture, which prefers a per-thread override over CultureInfo.current(), while
 * the US and NZ cultures are built once at class load and serve as fallbacks for date parsing.
 * Pattern formatting goes through formatWithPattern, which translates locale symbols to invariant
 * ones, then formatWithPatternCore, which adjusts percent and grouping before choosing one of two
 * formatters. parseIntSafe, tryParseHex, parseIntOrDefault and parseIntPrefix signal failure with
 * Integer.MIN_VALUE rather than throwing.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Map;
import java.util.Objects;

public class NumberFormatUtil {

    /**
     * Each thread gets its own NumberFormatters on its first get(), so the format methods below
     * never share formatter objects across threads.
     */
    public static final ThreadLocal<NumberFormatters> threadFormatters =
            new ThreadLocal<NumberFormatters>() {
                @Override
                public final NumberFormatters initialValue() {
                    return new NumberFormatters();
                }
            };

    /**
     * Per-thread culture override with no initial value, so get() returns null until a thread sets
     * it and currentCulture falls back to CultureInfo.current().
     */
    public static final ThreadLocal<CultureInfo> threadLocale =
            new ThreadLocal<CultureInfo>();

    public static final String[] isoDatePatterns = {
            "yyyy-MM-ddTHH:mm:ss.FFFFFFFzzz",
            "yyyy-MM-ddTHH:mm:ss.FFFFFFFK",
            "yyyy-MM-ddTHH:mm:ss.FFFFFFF",
            "yyyy-MM-ddTHH:mm:ss",
            "yyyy-MM-ddTHH:mm:ss%K"
    };

    public static CultureInfo usCultureRaw;
    /**
     * The raw registry culture is stored first, inside the argument, and the object initCulture
     * returns becomes usCulture; both happen once at class load.
     */
    public static CultureInfo usCulture = initCulture(usCultureRaw = CultureRegistry.forName("en-US").toCultureInfo());
    public static CultureInfo nzCultureRaw;
    /**
     * Same two-step setup for NZ; parseAnyCulture tries this culture after the US one.
     */
    public static CultureInfo nzCulture = initCulture(nzCultureRaw = CultureRegistry.forName("en-NZ").toCultureInfo());

    public static String formatFloat(float n, int decimals) {
        NumberFormatters p = threadFormatters.get();
        Objects.requireNonNull(p);
        if (Float.isNaN(n)) return "NaN";
        // The value is rounded to decimals places, snapped and normalized before formatting;
        // decimals also indexes p.fixed, so it must lie within that array or the lookup throws.
        double rounded = MathUtil.round(n, decimals);
        double scaled = NumberFormatters.snap(rounded, decimals);
        double normalized = NumberFormatters.normalize(scaled);
        String format = p.fixed[decimals].format(normalized);
        String shortForm = Float.toString(n);
        // The shorter of the fixed text and Float.toString wins, ties going to the fixed text;
        // e.g. an 8-character fixed form loses to a 6-character Float.toString form.
        return format.length() <= shortForm.length() ? format : shortForm;
    }

    public static TextValue formatWithPattern(double n, TextValue htmlPattern,
                                       boolean trimQuotes, boolean dollarWireBug, boolean useCustomFormatter, TextContext ctx) {
        // With the custom formatter the pattern goes to formatWithPatternCore unchanged, skipping
        // the symbol translation below.
        if (useCustomFormatter)
            return formatWithPatternCore(n, htmlPattern, trimQuotes, dollarWireBug, ctx);

        TextValue net;
        // A pattern the context reports as default is replaced by the context's own default
        // pattern rather than translated.
        if (ctx.isDefault(htmlPattern))
            net = ctx.defaultPattern();
        else {
            DecimalFormatCache.Slot<DecimalFormat> thread = DecimalFormatCache.cache;
            DecimalFormatSymbols htmlSymbols = DecimalFormatCache.forLocale(CultureInfo.current().locale()).getDecimalFormatSymbols();
            TextBuilder netPattern = ctx.newBuilder();

            // Each position is compared with the current locale's decimal separator, grouping
            // separator, percent and per-mille symbols in that order; the first match is appended
            // as its invariant counterpart through appendMapped, which also receives the source
            // character, and anything else is copied as is.
            for (int i = 0; i < htmlPattern.getLength(); i++) {
                int mapped = -1;
                if (NumberFormatUtil.regionMatches(htmlPattern, i, "" + htmlSymbols.getDecimalSeparator()))
                    mapped = '.';
                else if (NumberFormatUtil.regionMatches(htmlPattern, i, "" + DecimalFormatCache.groupingSeparator()))
                    mapped = ',';
                else if (NumberFormatUtil.regionMatches(htmlPattern, i, "" + htmlSymbols.getPercent()))
                    mapped = '%';
                else if (NumberFormatUtil.regionMatches(htmlPattern, i, "" + htmlSymbols.getPerMill()))
                    mapped = '‰';

                if (mapped != -1)
                    netPattern.appendMapped((char) mapped, htmlPattern.charAt(i));
                else
                    netPattern.appendChar(htmlPattern.charAt(i));
            }

            // Counts apostrophes not preceded by a backslash in the translated pattern.
            int single = 0;
            for (int i = 0; i < netPattern.getLength(); i++)
                if (netPattern.charAt(i).value() == '\'' && (i == 0 || netPattern.charAt(i - 1).value() != '\\'))
                    single++;

            // An odd count means some apostrophe is not part of a quote pair, and the sequence
            // #'## is then rewritten to #,## so that apostrophe acts as a grouping separator.
            if (single % 2 == 1)
                netPattern.replace("#'##", "#,##");

            net = netPattern.build();
        }

        return formatWithPatternCore(n, net, trimQuotes, dollarWireBug, ctx);
    }

    public static CultureInfo initCulture(CultureInfo ci) {
        // Initialization is applied to the object returned by cloneInfo, and that object is what
        // callers get back, not the argument.
        ci = ci.cloneInfo();
        ci.numberFormat.initialize();
        return ci;
    }

    public static DateTimeValue parseWithCulture(String text, FormatProvider provider, boolean replicateNonLatin) {
        // The flag selects between a style value of 128 and ADJUST_TO_UNIVERSAL; the provider is
        // turned into a CultureInfo before parsing.
        int style = (replicateNonLatin ? 128 : DateTimeParser.ADJUST_TO_UNIVERSAL);
        return DateTimeParser.parse(text, CultureInfo.fromProvider(provider), style);
    }

    public static DateTimeValue parseInvariant(String text) {
        return parseWithCulture(text, Culture.invariant, false);
    }

    public static CultureInfo currentCulture() {
        // The per-thread override wins when set; otherwise the process-wide current culture is
        // used.
        if (threadLocale != null && threadLocale.get() != null)
            return threadLocale.get();
        return CultureInfo.current();
    }

    public static DateTimeValue parseAnyCulture(String text) {
        CultureInfo initialCulture = currentCulture();

        CultureInfo firstTry = initCulture(initialCulture);

        CultureInfo[] cultures = {firstTry, usCulture, nzCulture};

        // Cultures are tried in order: the caller's, then US, then NZ; the first result that
        // differs from DateTimeValue.EMPTY is returned, so a parse yielding EMPTY counts as
        // failure and falls through to the next culture.
        for (CultureInfo culture : cultures) {
            DateTimeValue result = parseWithCulture(text, culture, false);
            if (!DateTimeValue.areEqual(result, DateTimeValue.EMPTY))
                return result;
        }

        return DateTimeValue.EMPTY;
    }

    public static double parseDouble(String text) {
        // Parsing uses the thread's general formatter, the same one formatDoubleSmart writes with.
        return NumberFormatters.parse(text, threadFormatters.get().general);
    }

    public static CultureInfo cultureOf(Culture culture) {
        // A null culture falls back to currentCulture, so the thread override applies.
        if (culture != null) return culture.toCultureInfo();
        return currentCulture();
    }

    public static int parseIntSafe(String s) {
        try {
            String clean = s.trim();
            // A single trailing '.0' is dropped so '12.0' parses as 12; other fractions such as
            // '12.5' fail and give Integer.MIN_VALUE.
            if (clean.endsWith(".0")) {
                clean = clean.substring(0, clean.length() - 2);
            }
            // Parsing as long and keeping the low 32 bits lets values past the int range wrap
            // instead of failing, e.g. '4294967295' gives -1; any exception, a null input
            // included, yields Integer.MIN_VALUE.
            return (int) (Long.parseLong(clean) & 0xFFFFFFFFL);
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    public static String formatFloatPrecise(float n) {
        NumberFormatters p = threadFormatters.get();
        Objects.requireNonNull(p);
        if (Float.isNaN(n)) return "NaN";
        // Snaps to 9 digits and normalizes before the floatPrecise formatter; unlike formatFloat
        // there is no rounding step and no Float.toString comparison.
        double d = NumberFormatters.normalize(NumberFormatters.snap(n, 9));
        return p.floatPrecise.format(d);
    }

    public static String formatFloatShort(float n) {
        NumberFormatters p = threadFormatters.get();
        Objects.requireNonNull(p);
        if (Float.isNaN(n)) return "NaN";
        // Same steps as formatFloatPrecise with 8 digits and the floatShort formatter.
        double d = NumberFormatters.normalize(NumberFormatters.snap(n, 8));
        return p.floatShort.format(d);
    }

    public static String formatDoubleTwoDecimals(double value) {
        if (Double.isNaN(value)) return "NaN";
        // Rounds to two places, then snaps and normalizes before the two-decimal formatter; a NaN
        // produced by rounding is reported as 'NaN' too.
        double rounded = MathUtil.round(value, 2);
        NumberFormatters p = threadFormatters.get();
        Objects.requireNonNull(p);
        if (Double.isNaN(rounded)) return "NaN";
        double scaled = NumberFormatters.snap(rounded, 2);
        double normalized = NumberFormatters.normalize(scaled);
        return p.twoDecimals.format(normalized);
    }

    public static String formatDoubleNineDigits(double value) {
        if (Double.isNaN(value)) return "NaN";
        // Same pipeline as formatDoubleTwoDecimals at nine places with the nineDigits formatter.
        double rounded = MathUtil.round(value, 9);
        NumberFormatters p = threadFormatters.get();
        Objects.requireNonNull(p);
        if (Double.isNaN(rounded)) return "NaN";
        double scaled = NumberFormatters.snap(rounded, 9);
        double normalized = NumberFormatters.normalize(scaled);
        return p.nineDigits.format(normalized);
    }

    public static String formatDoubleRaw(double value) {
        if (Double.isNaN(value)) return "NaN";
        NumberFormatters p = threadFormatters.get();
        Objects.requireNonNull(p);
        if (Double.isNaN(value)) return "NaN";
        // No rounding, snapping or normalizing: the value goes straight to the raw formatter.
        return p.raw.format(value);
    }

    public static String toRoundTripString(double d) {
        if (Double.isNaN(d)) return "NaN";
        try {
            // Round-trip 'R' format in the current culture; if that throws NumberFormatException
            // the invariant culture is used instead.
            return DoubleFormatter.format(d, "R", CultureInfo.current());
        } catch (NumberFormatException nex) {
            return DoubleFormatter.format(d, "R", Culture.invariant);
        }
    }

    public static int tryParseHex(String s) {
        // Empty input and any parse exception both map to Integer.MIN_VALUE, which is also what
        // '80000000' parses to.
        if (HexUtils.isNotEmpty(s)) {
            try {
                return parseHex(s);
            } catch (Exception e) {
                return Integer.MIN_VALUE;
            }
        }
        return Integer.MIN_VALUE;
    }

    public static String formatDoubleSmart(double p) {
        if (Double.isNaN(p)) return "NaN";
        NumberFormatters fmts = threadFormatters.get();
        Objects.requireNonNull(fmts);
        NumberFormatters f = fmts;
        if (Double.isNaN(p)) return "NaN";
        DecimalFormat fmt;
        // Nonzero magnitudes below 1e-4, such as 0.00005, use the scientific formatter on the raw
        // value; zero and everything larger are normalized and written with the general formatter.
        if (Math.abs(p) > 0 && Math.abs(p) < 1e-4)
            fmt = f.scientific;
        else {
            fmt = f.general;
            p = NumberFormatters.normalize(p);
        }
        return fmt.format(p);
    }

    public static String formatLongGrouped(long i) {
        return threadFormatters.get().groupedLong.format(i);
    }

    public static String formatLongPlain(long i) {
        return threadFormatters.get().plainLong.format(i);
    }

    public static int parseHex(String s) {
        // Null and empty strings throw; a string of only spaces passes this check and returns 0.
        if (s == null || "".equals(s))
            throw new NumberFormatException("Empty hex string.");

        int code = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Spaces are skipped anywhere, so '1A F' reads as 0x1AF = 431.
            if (c == ' ') continue;
            if (!HexUtils.isHexDigit(c))
                throw new NumberFormatException("Invalid hex string.");

            // Each digit shifts the total left four bits, so past eight digits the high bits drop
            // out and only the last eight digits count.
            code = (code << 4) | HexUtils.hexValue(c);
        }

        return code;
    }

    public static long parseLongTrimmed(String str) {
        // Unlike the MIN_VALUE helpers, this throws NumberFormatException on bad input.
        return Long.parseLong(str.trim());
    }

    public static int parseIntPrefix(String input) {
        int defaultValue = Integer.MIN_VALUE;
        int value = defaultValue;

        // Drops one character from the end per pass until a prefix parses, e.g. '123abc' tries
        // '123abc', '123ab', '123a' and returns 123 from '123'; input with no parsable prefix ends
        // empty and returns Integer.MIN_VALUE.
        while (input.length() > 0) {
            value = parseIntOrDefault(input);
            // "-2147483648" itself parses to the failure value and is kept as it is
            if (value != defaultValue || parseIntObject(input).valueOr(0) == defaultValue)
                break;
            input = input.substring(0, input.length() - 1);
        }

        return value;
    }

    public static String toDecimalString(long v) {
        int[] hln = DoubleFormatter.table;
        return Long.toString(v);
    }

    public static NullableInt parseIntObject(String str) {
        try {
            String trimmed = str.trim();
            // One leading '+' is removed before Integer.parseInt; blank input throws at charAt
            // and, like null or any parse error, yields an empty NullableInt.
            if (trimmed.charAt(0) == '+') {
                trimmed = trimmed.substring(1);
            }
            return new NullableInt(Integer.parseInt(trimmed));
        } catch (Exception e) {
            return new NullableInt();
        }
    }

    public static int parseIntOrDefault(String input) {
        // Failure maps to Integer.MIN_VALUE, which is also what '-2147483648' parses to;
        // parseIntPrefix checks for that case.
        return parseIntObject(input).valueOr(Integer.MIN_VALUE);
    }

    public static String getCurrencySymbol() {
        // Swiss French always reports 'CHF'; other cultures read the symbol from the current
        // locale's DecimalFormatSymbols.
        if ("fr-CH".equals(CultureRegistry.currentName()))
            return "CHF";
        else {
            DecimalFormatCache.Slot<DecimalFormat> thread = DecimalFormatCache.cache;
            DecimalFormatSymbols d = DecimalFormatCache.forLocale(CultureInfo.current().locale()).getDecimalFormatSymbols();
            return d.getCurrencySymbol();
        }
    }

    public static char getGroupingSeparator() {
        Map<String, Culture> map = Culture.byName;
        var numberFormat = CultureInfo.current().numberFormat;
        String sep = numberFormat.groupSeparator;
        // Only the first character of the culture's group separator is returned, with ',' when
        // isNotEmpty rejects the separator.
        return HexUtils.isNotEmpty(sep) ? sep.charAt(0) : ',';
    }

    public static char getDecimalSeparator() {
        DecimalFormatCache.Slot<DecimalFormat> thread = DecimalFormatCache.cache;
        // Reads the separator from the cached DecimalFormat for the current locale, not from
        // CultureInfo.numberFormat as getGroupingSeparator does.
        DecimalFormatSymbols d = DecimalFormatCache.forLocale(CultureInfo.current().locale()).getDecimalFormatSymbols();
        return d.getDecimalSeparator();
    }

    public static String getCultureName() {
        // Name of the culture from currentCulture, so the thread override applies.
        return currentCulture().name;
    }

    public static String formatIsoDateTime(DateTimeValue dt) {
        // Null is formatted as DateTimeValue.EMPTY rather than throwing; the invariant culture
        // keeps the output independent of the current locale.
        if (dt == null)
            dt = DateTimeValue.EMPTY;

        return dt.format("yyyy-MM-ddTHH:mm:ss", Culture.invariant);
    }

    public static String formatIsoUtcDateTime(DateTimeValue dt) {
        if (dt == null)
            dt = DateTimeValue.EMPTY;

        // Same as formatIsoDateTime with a Z at the end of the pattern.
        return dt.format("yyyy-MM-ddTHH:mm:ssZ", Culture.invariant);
    }

    public static String formatDoubleDigits(double value, int numDigits) {
        if (Double.isNaN(value)) return "NaN";
        // Rounds then formats with p.fixed[numDigits] directly, without the snap and normalize
        // steps of formatFloat; numDigits must be a valid index into that array.
        double rounded = MathUtil.round(value, numDigits);
        NumberFormatters p = threadFormatters.get();
        Objects.requireNonNull(p);
        if (Double.isNaN(rounded)) return "NaN";
        return p.fixed[numDigits].format(rounded);
    }

    public static double parseDoubleOrZero(String text) {
        double value = parseDouble(text);
        // A NaN from parsing becomes 0.
        return Double.isNaN(value) ? 0d : value;
    }

    public static int parseIntTruncated(String text) {
        // The long cast truncates toward zero and the int cast keeps the low 32 bits, so '3.9'
        // gives 3 and '-3.9' gives -3.
        return (int) (long) parseDoubleOrZero(text);
    }

    public static int parseIntTrimmed(String s) {
        return Integer.parseInt(s.trim());
    }

    public static boolean isValidInt(String input) {
        if (input == null) return false;

        // Leading and trailing whitespace is skipped by moving i and j inward; an empty or
        // all-whitespace string leaves j below i.
        int i = 0, j = input.length() - 1;
        while (i < input.length() && FloatMath.isWhitespace(input.charAt(i))) i++;
        while (j > i && FloatMath.isWhitespace(input.charAt(j))) j--;
        if (j < i) return false;

        boolean isNeg = false;
        char first = input.charAt(i);

        if (first == '-') {
            // A lone sign with no digits is rejected.
            if (i == j) return false;
            isNeg = true;
            i++;
        } else if (first == '+') {
            if (i == j) return false;
            i++;
        }

        long result = 0;
        for (; i <= j; i++) {
            char c = input.charAt(i);
            if (c < '0' || c > '9') return false;
            int d = c - '0';

            // result is a long, so a value one digit past the int range is caught before it can
            // overflow; the negative side allows one more, so '-2147483648' is valid while
            // '2147483648' is not.
            result = result * 10 + d;

            if (isNeg) {
                if (-result < Integer.MIN_VALUE) return false;
            } else {
                if (result > Integer.MAX_VALUE) return false;
            }
        }

        return true;
    }

    public static int parseUnsignedShort(String text) {
        // Keeps the low 16 bits of the truncated value, so '-1' gives 65535 and '65537' gives 1.
        return (int) (long) parseDoubleOrZero(text) & 0xFFFF;
    }

    public static String boolToString(boolean b) {
        return b ? "true" : "false";
    }

    public static String localizeCurrencyText(String text) {
        String culture = CultureRegistry.currentName();
        // For Swiss French both 'SFr.' and 'fr.' are moved into a trailing CHF and every
        // apostrophe is removed; for ru-RU 'р.' is expanded to 'руб.'; other cultures return the
        // text unchanged.
        if ("fr-CH".equals(culture)) {
            text = NumberFormatUtil.replaceCurrencyAbbrev(text, "SFr.");
            text = NumberFormatUtil.replaceCurrencyAbbrev(text, "fr.");

            text = text.replace("'", "");
        } else if ("ru-RU".equals(culture)) {
            if (text.contains("р.")) {
                text = text.replace("р.", "руб.");
            }
        }
        return text;
    }

    public static String replaceCurrencyAbbrev(String text, String symbol) {
        // When symbol occurs, all its occurrences and all non-breaking spaces are removed and
        // 'CHF' is joined after the rest with a space; text without the symbol is returned
        // unchanged.
        if (text.indexOf(symbol) >= 0) {
            text = StringUtils.format("{0} {1}",
                    text.replace(symbol, "").replace("\u00A0", ""), "CHF");
        }
        return text;
    }

    public static boolean parseBoolean(String text) {
        // Null throws; matching is case-insensitive, first on the raw text and then again after
        // trimming StringUtils.trimChars and stripping NUL characters.
        if (text == null)
            throw new IllegalArgumentException("Cannot parse a string into boolean.");

        if (HexUtils.equalsIgnoreCase("true", text))
            return true;
        if (HexUtils.equalsIgnoreCase("false", text))
            return false;

        text = StringUtils.strip(StringUtils.trim(text, StringUtils.trimChars), '\0');

        if (HexUtils.equalsIgnoreCase("true", text))
            return true;
        if (HexUtils.equalsIgnoreCase("false", text))
            return false;

        throw new IllegalArgumentException("Cannot parse a string into boolean.");
    }

    /**
     * Each formatIntWidth variant passes its width of 8, 4, 2 or 0 and a flag to the shared
     * formatInteger of the thread's formatters.
     */
    public static String formatIntWidth8(int value) {
        return threadFormatters.get().formatInteger(value, 8, true);
    }

    public static String formatIntWidth4(int value) {
        return threadFormatters.get().formatInteger(value, 4, true);
    }

    public static String formatIntWidth2Plain(int value) {
        return threadFormatters.get().formatInteger(value, 2, false);
    }

    public static String formatIntWidth2(int value) {
        return threadFormatters.get().formatInteger(value, 2, true);
    }

    public static String formatIntPlain(int value) {
        return threadFormatters.get().formatInteger(value, 0, false);
    }

    public static String formatInt(int value) {
        return threadFormatters.get().formatInteger(value, 0, true);
    }

    // True when the text contains the whole pattern starting at the given position.
    public static boolean regionMatches(TextValue text, int position, String pattern) {
        String source = text.asString();
        int length = pattern.length();
        // Identical string references match at once, whatever the position.
        if (source == pattern)
            return true;
        if (source == null)
            return false;
        // Only as many characters as remain after position are compared, and the final check fails
        // when that is fewer than the pattern length, e.g. text 'ab', position 1, pattern 'bc'
        // compares one character and returns false.
        int available = Math.min(source.length() - position, length);
        for (int i = 0; i < available; i++) {
            if (source.charAt(i + position) != pattern.charAt(i))
                return false;
        }
        return available == length;
    }

    public static TextValue formatWithPatternCore(
            double value, TextValue format, boolean trim, boolean dollar, TextContext ctx) {
        TextValue building = format;
        // A percent sign counts only when the pattern holds no already quoted '%'.
        boolean hasPercent = (format.indexOf("%") >= 0) &&
                format.indexOf("'%'") < 0;

        // Without trim, every % is wrapped in quotes so later formatting sees it as literal text.
        if (!trim && hasPercent) {
            building = format.replace("%", "'%'");
        }

        // The grouping fix-up below runs only when the magnitude is at least 1000.
        if (Math.abs(value) >= 1000) {
            boolean inGroup = false, inQuote = false;
            TextBuilder builder = null;

            // The bound is re-read each pass because inserting into builder lengthens the pattern;
            // builder is made only on the first insert, so patterns needing no change are left as
            // they are.
            for (int i = 0; i < (builder != null ? builder.getLength() : building.getLength()); i++) {
                TextChar ch = builder != null ? builder.charAt(i) : building.charAt(i);

                switch (ch.value()) {
                    case '#':
                    case '0':
                    case 'x':
                        if (!inQuote)
                            inGroup = true;
                        break;
                    case '\'':
                        inQuote = !inQuote;
                        break;
                    case ',':
                        // A comma met before any unquoted #, 0 or x in the current section gets a
                        // '#' inserted before it, e.g. ',0.00' becomes '#,0.00'; the
                        // post-increment moves i onto the comma so the loop's own increment steps
                        // past it.
                        if (!inGroup) {
                            if (builder == null)
                                builder = ctx.builderFrom(building);
                            builder.insert(i++, '#', ch);
                            inGroup = true;
                        }
                        break;
                    case ';':
                        // A semicolon starts a new section, so the check starts over for each one.
                        inGroup = false;
                        break;
                }
            }

            if (builder != null) {
                building = builder.build();
            }
        }

        // With the dollar flag the text comes from NumberFormatters.formatCustom, told whether a
        // percent sign was found, and is wrapped as a TextValue; otherwise PatternFormatter
        // formats it with the current culture.
        if (dollar) {
            String formatted = NumberFormatters.formatCustom(value, building.asString(), hasPercent, false);
            return ctx.newBuilder().appendText(formatted, null).build();
        }
        else {
            return PatternFormatter.format(building, value, CultureInfo.current(), ctx);
        }
    }

}
