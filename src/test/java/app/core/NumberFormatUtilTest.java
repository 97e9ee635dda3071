/*
 * Exercises NumberFormatUtil's static helpers: number formatting, lenient parsing, culture lookup,
 * culture-based date parsing, and custom number patterns applied to styled TextValue patterns. The
 * helpers take their culture from the default Locale, so setUp pins en-US before each test and
 * tearDown restores the Locale captured when the instance was built. Tests that switch Locale
 * partway through rely on that restore.
 */
package app.core;

import static app.core.NumberFormatUtil.*;
import static org.junit.Assert.*;

import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NumberFormatUtilTest {

    private final Locale saved = Locale.getDefault();
    private final TextContext ctx = new TextContext("0.##");

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    /**
     * Builds a one-run TextValue with no style, which is the form formatWithPattern takes as its
     * pattern.
     */
    private TextValue text(String s) {
        return ctx.newBuilder().appendText(s, null).build();
    }

    private String pattern(double n, String p) {
        return formatWithPattern(n, text(p), false, false, true, ctx).asString();
    }

    @Test
    public void formatsNumbers() {
        assertEquals("1.23", formatFloat(1.23456f, 2));
        assertEquals("100.0", formatFloat(100f, 2)); // Float.toString is shorter than "100.00"
        assertEquals("0.100000001", formatFloatPrecise(0.1f));
        assertEquals("0.1", formatFloatShort(0.1f));
        // As a double, 2.675 is stored just below 2.675, yet it still rounds up to 2.68.
        assertEquals("2.68", formatDoubleTwoDecimals(2.675));
        assertEquals("0.333333333", formatDoubleNineDigits(1 / 3.0));
        assertEquals("0.30000000000000004", formatDoubleRaw(0.1 + 0.2));
        assertEquals("1.5", formatDoubleDigits(1.5, 1));
        assertEquals("5E-5", formatDoubleSmart(0.00005));
        // Negative zero prints without its sign.
        assertEquals("0", formatDoubleSmart(-0.0));
        assertEquals("1,234,567", formatLongGrouped(1234567));
        assertEquals("1234567", formatLongPlain(1234567));
        // Width 8 pads with zeros and groups them too.
        assertEquals("00,000,042", formatIntWidth8(42));
        assertEquals("0,042", formatIntWidth4(42));
        assertEquals("05", formatIntWidth2Plain(5));
        assertEquals("1,234", formatInt(1234));
        assertEquals("1234", formatIntPlain(1234));
        assertEquals("false", boolToString(false));
        assertEquals("NaN", formatFloat(Float.NaN, 2));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void formatFloatRejectsDecimalsOutsideTheFormats() {
        // decimals picks from a table of formats, and 16 lies past its end.
        formatFloat(1f, 16);
    }

    @Test
    public void roundTripIsShortestAndCultureAware() {
        assertEquals("0.30000000000000004", toRoundTripString(0.1 + 0.2));
        assertEquals("123456789012345", toRoundTripString(123456789012345.0));
        // From 1e16 the output switches to exponent form with a signed exponent; 1e-4 stays plain,
        // while -1.5e-5 gets a two-digit exponent.
        assertEquals("1E+16", toRoundTripString(1e16));
        assertEquals("0.0001", toRoundTripString(1e-4));
        assertEquals("-1.5E-05", toRoundTripString(-1.5e-5));
        // The long comes back exact, although 2^53 + 1 has no exact double.
        assertEquals("9007199254740993", toDecimalString(9007199254740993L));
        Locale.setDefault(Locale.GERMANY);
        assertEquals("1,5", toRoundTripString(1.5));
    }

    @Test
    public void parsesLeniently() {
        assertEquals(1500.0, parseDouble(" +1.5e3 "), 0);
        assertTrue(Double.isNaN(parseDouble("1.5x")));
        assertEquals(0.0, parseDoubleOrZero("abc"), 0);
        // 3,000,000,000 wraps to 32 bits: 3,000,000,000 - 4,294,967,296 = -1,294,967,296.
        assertEquals(-1294967296, parseIntTruncated("3e9"));
        // 70000 - 65536 = 4464.
        assertEquals(4464, parseUnsignedShort("70000"));
        // 4294967297 is 2^32 + 1, so its low 32 bits give 1; a fraction such as 1.5 yields
        // Integer.MIN_VALUE instead.
        assertEquals(1, parseIntSafe("4294967297.0"));
        assertEquals(Integer.MIN_VALUE, parseIntSafe("1.5"));
        assertEquals(42, parseIntPrefix("42ab"));
        assertEquals(Integer.MIN_VALUE, parseIntPrefix("ab"));
        assertEquals(7, parseIntObject(" +7").valueOr(0));
        assertEquals(-1, parseIntObject("").valueOr(-1));
        assertEquals(12L, parseLongTrimmed(" 12 "));
        // Spaces are skipped, and 1FFFFFFFF keeps only its low 32 bits, all ones, which is -1.
        assertEquals(0xFF00, parseHex("FF 00"));
        assertEquals(-1, parseHex("1FFFFFFFF"));
        assertEquals(Integer.MIN_VALUE, tryParseHex("xyz"));
        assertEquals(Integer.MIN_VALUE, tryParseHex(""));
        // Surrounding whitespace and a trailing NUL are dropped, and case is ignored.
        assertTrue(parseBoolean(" TRUE\0"));
        assertFalse(parseBoolean("false"));
    }

    @Test
    public void isValidIntChecksSignDigitsAndRange() {
        assertTrue(isValidInt(" -2147483648 "));
        // 2147483648 is one past Integer.MAX_VALUE, while the minimum passes even with spaces
        // around it.
        assertFalse(isValidInt("2147483648"));
        assertFalse(isValidInt("+"));
        assertFalse(isValidInt("   "));
        assertFalse(isValidInt("1a"));
        assertFalse(isValidInt(null));
    }

    @Test
    public void parseErrorsThrow() {
        assertThrows(IllegalArgumentException.class, () -> parseBoolean("yes"));
        assertThrows(IllegalArgumentException.class, () -> parseBoolean(null));
        assertThrows(NumberFormatException.class, () -> parseHex("G1"));
        assertThrows(NumberFormatException.class, () -> parseIntTrimmed("x"));
    }

    @Test
    public void cultureSettings() {
        assertEquals("en-US", getCultureName());
        assertEquals("$", getCurrencySymbol());
        assertEquals(',', getGroupingSeparator());
        assertEquals('.', getDecimalSeparator());
        assertEquals("en-NZ", cultureOf(CultureRegistry.forName("en-NZ")).name);
        // A null culture falls back to en-US.
        assertEquals("en-US", cultureOf(null).name);
        assertEquals("en-US", usCulture.name);
        assertEquals(",", usCulture.numberFormat.groupSeparator);

        Locale.setDefault(Locale.GERMANY);
        assertEquals("€", getCurrencySymbol());
        assertEquals('.', getGroupingSeparator());
        assertEquals(',', getDecimalSeparator());

        Locale.setDefault(Locale.forLanguageTag("fr-CH"));
        assertEquals("CHF", getCurrencySymbol());
        // The leading 'SFr.' becomes the culture's symbol placed after the amount, and the
        // apostrophe grouping is dropped.
        assertEquals("1234.50 CHF", localizeCurrencyText("SFr.1'234.50"));
        Locale.setDefault(Locale.forLanguageTag("ru-RU"));
        assertEquals("5 руб.", localizeCurrencyText("5 р."));
    }

    @Test
    public void parsesDatesByCulture() {
        assertEquals("2020-03-04T00:00", parseWithCulture("3/4/2020", usCulture, false).toString());
        // The same text reads month first in en-US and day first in en-NZ.
        assertEquals("2020-04-03T00:00", parseWithCulture("3/4/2020", nzCulture, false).toString());
        assertEquals("2020-03-04T15:04:05", parseWithCulture("Mar 4, 2020 3:04:05 PM", usCulture, false).toString());
        // en-US rejects month 13, en-NZ reads it as day 13; "20" is 2020
        assertEquals("2020-04-13T15:04", parseAnyCulture("13/4/20 15:04").toString());
        // 31/31 fits no culture, so the result is the shared EMPTY instance.
        assertSame(DateTimeValue.EMPTY, parseAnyCulture("31/31/2020"));
        assertSame(DateTimeValue.EMPTY, parseInvariant(""));
        // a date with no year is skipped: the next culture is tried, then EMPTY
        assertSame(DateTimeValue.EMPTY, parseWithCulture("24.12. 13:05", CultureRegistry.forName("de-DE"), false));
        assertSame(DateTimeValue.EMPTY, parseWithCulture("/3/4", CultureRegistry.forName("ja-JP"), false));
        Locale.setDefault(Locale.GERMANY);
        assertSame(DateTimeValue.EMPTY, parseAnyCulture("4.3."));
        Locale.setDefault(Locale.US);
        // style 16 turns an offset into UTC, 128 turns it into local time
        assertEquals("2020-03-04T03:06:07", parseInvariant("2020-03-04T05:06:07+02:00").toString());
        assertEquals("2020-03-04T05:06:07", parseWithCulture("2020-03-04T05:06:07Z", Culture.invariant, true).toString());
    }

    @Test
    public void formatsIsoDateTimes() {
        DateTimeValue dt = parseInvariant("2020-03-04 5:06");
        assertEquals("2020-03-04T05:06:00", formatIsoDateTime(dt));
        assertEquals("2020-03-04T05:06:00Z", formatIsoUtcDateTime(dt));
        // null formats as the minimum date.
        assertEquals("0001-01-01T00:00:00", formatIsoDateTime(null));
    }

    @Test
    public void formatsCustomPatterns() {
        assertEquals("1,234.50", pattern(1234.5, "#,##0.00"));
        assertEquals("(1,234.50)", pattern(-1234.5, "#,##0.00;(#,##0.00)"));
        // An empty negative section falls back to the first section with a minus sign.
        assertEquals("-1.5", pattern(-1.5, "0.0;"));
        // A third section is used for zero, and its quoted text prints as is.
        assertEquals("zero", pattern(0, "0.0;-0.0;'zero'"));
        assertEquals("1.23E+04", pattern(12345, "0.00E+00"));
        assertEquals("1.2e-4", pattern(0.00012, "0.0e-0"));
        // Digits fill the # placeholders from left to right, between the literal brackets, space
        // and dash.
        assertEquals("(555) 123-4567", pattern(5551234567.0, "(###) ###-####"));
        // One comma before K divides by 1000: 1234567 / 1000 = 1234.567, shown as 1,235.
        assertEquals("1,235K", pattern(1234567, "#,##0,K"));
        // commas before the point or the end scale by 1000 each, after the point too
        assertEquals("12.35", pattern(12345678.9, "#,##0.00,,"));
        // 1500 / 1000 = 1.5, padded to two places.
        assertEquals("1.50", pattern(1500, "0.00,"));
        // A # before the point drops the leading zero.
        assertEquals(".5", pattern(0.5, "#.##"));
        // Double-quoted text is literal, and the escaped semicolon does not start a new section.
        assertEquals("Qty: 3;", pattern(3, "\"Qty: \"0\\;"));
        // from 1000 up a leading ',' gets a '#' before it and so groups
        assertEquals("1,234.0", pattern(1234, ",0.0"));
        // unless trimmed, '%' is literal text; trimmed, it scales
        assertEquals("25%", pattern(25, "0%"));
        assertEquals("25%", formatWithPattern(0.25, text("0%"), true, false, true, ctx).asString());
        assertEquals("25%", formatWithPattern(25, text("0%"), false, true, true, ctx).asString());
        // With an empty pattern the number prints in plain form.
        assertEquals("7", formatWithPattern(7, text(""), false, false, false, ctx).asString());
    }

    @Test
    public void customPatternsMapTheCultureAndKeepStyles() {
        Locale.setDefault(Locale.GERMANY);
        // In de-DE the pattern is written with that culture's separators, and the output uses them
        // too.
        assertEquals("1.234,50", formatWithPattern(1234.5, text("#.##0,00"), false, false, false, ctx).asString());
        // one apostrophe is a grouping mark
        Locale.setDefault(Locale.US);
        assertEquals("1,234.50", formatWithPattern(1234.5, text("#'##0.00"), false, false, false, ctx).asString());

        TextStyle bold = new TextStyle();
        TextStyle red = new TextStyle();
        TextValue p = ctx.newBuilder().appendText("'n='", red).appendText("0.0", bold).build();
        TextValue out = formatWithPattern(2.5, p, false, false, false, ctx);
        assertEquals("n=2.5", out.asString());
        // Literal characters keep the style of the run they came from, and digits take the number
        // run's style; index 3 is the decimal point, which is bold as well.
        assertSame(red, out.charAt(0).style());
        assertSame(bold, out.charAt(2).style());
        assertSame(bold, out.charAt(3).style());
    }
}
