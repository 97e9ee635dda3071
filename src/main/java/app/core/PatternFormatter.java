/*
 * Formats a double by a custom pattern in two passes over the chosen section. The first pass
 * counts integer and fraction placeholders and notes grouping, scaling commas, percent signs and
 * an exponent. The value is then scaled and rounded with BigDecimal into integer and fraction
 * digit strings. The second pass walks the section again, writing those digits, separators and
 * literal text into the TextBuilder with each pattern char's style. Symbols come from the
 * culture's DecimalFormatSymbols.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * .NET / spreadsheet custom numeric formats on styled text: sections split by ';' (positive;
 * negative; zero), digit placeholders '0' and '#', '.', ',' (grouping, or a divide by 1000 right
 * before the decimal point or the end of the number; never written as text), '%' and '‰', E+0 / E-0
 * exponents, quoted and backslash-escaped text.
 * Each written char keeps the style of the pattern char it comes from.
 */
public final class PatternFormatter {

    /**
     * Groups are always three digits long, whatever the culture.
     */
    private static final int GROUP_SIZE = 3;

    public static TextValue format(TextValue pattern, double value, CultureInfo culture, TextContext ctx) {
        return format(pattern, value, culture, false, ctx.newBuilder());
    }

    /**
     * With percentLiteral, '%' and '‰' are written as they are and do not scale the value.
     */
    static TextValue format(TextValue pattern, double value, CultureInfo culture, boolean percentLiteral, TextBuilder out) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(culture.locale());
        List<int[]> sections = splitSections(pattern);
        int index = 0;
        // A negative value takes the second section, and zero the third, only when that section
        // exists and is not empty, so "0;;" formats both through the first; the test uses the
        // unrounded value.
        if (value < 0 && sections.size() > 1 && !isEmpty(sections.get(1))) {
            index = 1;
        } else if (value == 0 && sections.size() > 2 && !isEmpty(sections.get(2))) {
            index = 2;
        }
        int start = sections.get(index)[0], end = sections.get(index)[1];
        // Supplies the style for text not tied to a placeholder (the sign, NaN, infinity); an
        // empty pattern gets a space with no style.
        TextChar first = pattern.getLength() > 0 ? pattern.charAt(0) : new TextChar(' ', null);
        // NaN and infinities skip the pattern and write only the culture's symbol.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            String text = Double.isNaN(value) ? symbols.getNaN() : (value < 0 ? symbols.getMinusSign() : "") + symbols.getInfinity();
            return out.appendText(text, first.style()).build();
        }

        // First pass: count the placeholders and find the scaling.
        int intPlaces = 0, firstZero = -1, fracPlaces = 0, minFrac = 0, pendingCommas = 0, scaleCommas = 0;
        int scale = 0, expDigits = 0;
        boolean seenPoint = false, grouping = false, scientific = false;
        for (int i = start; i < end; i++) {
            char ch = pattern.charAt(i).value();
            if (ch == '\'' || ch == '"') {
                i = closingQuote(pattern, i, end);
            } else if (ch == '\\') {
                i++;
            } else if (ch == '0' || ch == '#') {
                if (seenPoint) {
                    fracPlaces++;
                    if (ch == '0') minFrac = fracPlaces;
                    pendingCommas = 0;
                } else {
                    // firstZero is the index of the first '0' among the integer placeholders;
                    // every placeholder from there on must print a digit.
                    if (ch == '0' && firstZero < 0) firstZero = intPlaces;
                    intPlaces++;
                    // A comma between two integer placeholders turns grouping on.
                    if (pendingCommas > 0) grouping = true;
                    pendingCommas = 0;
                }
            } else if (ch == ',' && (seenPoint || intPlaces > 0)) {
                pendingCommas++;
            } else if (ch == '.' && !seenPoint) {
                seenPoint = true;
                // Each comma right before the point divides the value by 1000.
                scaleCommas = pendingCommas;
                pendingCommas = 0;
            } else if ((ch == '%' || ch == '‰') && !percentLiteral) {
                scale += ch == '%' ? 2 : 3;
            } else if ((ch == 'E' || ch == 'e') && !scientific && exponentDigits(pattern, i, end) > 0) {
                scientific = true;
                expDigits = exponentDigits(pattern, i, end);
                // Jumps past the exponent's sign and zeros so they are not counted as
                // placeholders.
                i = exponentEnd(pattern, i, end) - 1;
            }
        }
        // Commas after the last placeholder also divide by 1000: "0," with 12345 gives 12.
        scaleCommas += pendingCommas;

        // Percent signs and scaling commas become one decimal shift: "0%" moves 0.256 two places
        // to 25.6, which rounds to "26". The sign is handled separately.
        BigDecimal number = BigDecimal.valueOf(Math.abs(value)).movePointRight(scale - 3 * scaleCommas);
        int exponent = 0;
        if (scientific && number.signum() != 0) {
            int intDigits = Math.max(intPlaces, 1);
            // precision minus scale is the count of integer digits: 12345 with "0.00E+00" gives 5
            // - 1 = 4, so the mantissa is 1.2345, which rounds to 1.23.
            exponent = number.precision() - number.scale() - intDigits;
            number = number.movePointLeft(exponent).setScale(fracPlaces, RoundingMode.HALF_UP);
            // Rounding can carry into one more digit: 9.999 becomes 10.00, so the exponent goes up
            // and the mantissa becomes 1.00.
            if (number.compareTo(BigDecimal.TEN.pow(intDigits)) >= 0) {
                exponent++;
                number = number.movePointLeft(1).setScale(fracPlaces, RoundingMode.HALF_UP);
            }
        }
        // HALF_UP works on the decimal form of the double, so 2.675 with two places gives "2.68".
        String plain = number.setScale(fracPlaces, RoundingMode.HALF_UP).toPlainString();
        int point = plain.indexOf('.');
        String intText = point < 0 ? plain : plain.substring(0, point);
        String fracText = point < 0 ? "" : plain.substring(point + 1);
        // A zero integer part is dropped so that '#' placeholders print nothing; '0' placeholders
        // bring it back through minInt.
        if (intText.equals("0")) intText = "";
        int minInt = firstZero < 0 ? 0 : intPlaces - firstZero;
        while (intText.length() < minInt) intText = "0" + intText;
        // Trailing zeros are trimmed only down to the last '0' placeholder: "0.0#" with 1.5 gives
        // "1.50", then "1.5".
        int fracLength = fracText.length();
        while (fracLength > minFrac && fracText.charAt(fracLength - 1) == '0') fracLength--;
        fracText = fracText.substring(0, fracLength);

        // The first section writes the minus sign of a negative value unless it rounds to zero.
        if (value < 0 && index == 0 && (intText + fracText).replace("0", "").length() > 0) {
            // -0.001 with "0.00" rounds to "0.00" and gets no sign; the other sections must carry
            // their own sign text.
            out.appendText(String.valueOf(symbols.getMinusSign()), first.style());
        }

        // Second pass: write the text.
        int intIndex = 0, fracIndex = 0;
        boolean pointDone = false;
        for (int i = start; i < end; i++) {
            TextChar tc = pattern.charAt(i);
            char ch = tc.value();
            if (ch == '\'' || ch == '"') {
                int close = closingQuote(pattern, i, end);
                // An unclosed quote runs to the section end; quoted chars keep their own styles.
                for (int k = i + 1; k < close && k < end; k++) out.appendChar(pattern.charAt(k));
                i = close;
            } else if (ch == '\\') {
                // A trailing backslash writes nothing.
                if (i + 1 < end) out.appendChar(pattern.charAt(++i));
            } else if (ch == '0' || ch == '#') {
                if (pointDone) {
                    if (fracIndex < fracText.length()) out.appendMapped(fracText.charAt(fracIndex), tc);
                    fracIndex++;
                } else {
                    // offset is the surplus of digits over placeholders. The first placeholder
                    // writes every surplus leading digit and later ones write one digit each,
                    // while a negative offset leaves the leftmost placeholders empty. With "#,##0"
                    // and 1234 the offset is 0, and the placeholders write 1, 2, 3 and 4, giving
                    // "1,234".
                    int offset = intText.length() - intPlaces;
                    int from = intIndex == 0 ? 0 : offset + intIndex;
                    for (int j = Math.max(from, 0); j <= offset + intIndex; j++) {
                        writeDigit(out, intText, j, grouping, symbols.getGroupingSeparator(), tc);
                    }
                    intIndex++;
                }
            } else if (ch == ',') {
                continue;
            } else if (ch == '.' && !pointDone) {
                pointDone = true;
                // With no integer placeholders, as in ".00", the integer digits are written at the
                // point: 12.5 gives "12.50".
                if (intPlaces == 0) {
                    for (int j = 0; j < intText.length(); j++) writeDigit(out, intText, j, grouping, symbols.getGroupingSeparator(), tc);
                }
                // No separator is written when no fraction digits remain: "0.##" with 3 gives "3".
                if (fracText.length() > 0) out.appendMapped(symbols.getDecimalSeparator(), tc);
            } else if (ch == '.') {
                continue;
            } else if ((ch == '%' || ch == '‰') && !percentLiteral) {
                out.appendMapped(ch == '%' ? symbols.getPercent() : symbols.getPerMill(), tc);
            } else if ((ch == 'E' || ch == 'e') && scientific && exponentDigits(pattern, i, end) > 0) {
                out.appendChar(tc);
                char sign = pattern.charAt(i + 1).value();
                // "E+" always writes a sign; "E-" and "E0" write only the minus of a negative
                // exponent.
                if (exponent < 0) out.appendMapped('-', tc);
                else if (sign == '+') out.appendMapped('+', tc);
                String digits = String.valueOf(Math.abs(exponent));
                while (digits.length() < expDigits) digits = "0" + digits;
                for (int k = 0; k < digits.length(); k++) out.appendMapped(digits.charAt(k), tc);
                i = exponentEnd(pattern, i, end) - 1;
                // Any later 'E' in the section is written as text.
                scientific = false;
            } else {
                out.appendChar(tc);
            }
        }
        return out.build();
    }

    private static void writeDigit(TextBuilder out, String digits, int index, boolean grouping, char separator, TextChar style) {
        if (index < 0 || index >= digits.length()) return;
        out.appendMapped(digits.charAt(index), style);
        int left = digits.length() - 1 - index;
        // left counts the digits still to come, so in "1234" a separator follows '1' because three
        // digits follow it.
        if (grouping && left > 0 && left % GROUP_SIZE == 0) out.appendMapped(separator, style);
    }

    private static List<int[]> splitSections(TextValue pattern) {
        List<int[]> sections = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < pattern.getLength(); i++) {
            char ch = pattern.charAt(i).value();
            if (ch == '\'' || ch == '"') {
                // A quoted or escaped ';' does not split sections.
                i = closingQuote(pattern, i, pattern.getLength());
            } else if (ch == '\\') {
                i++;
            } else if (ch == ';') {
                sections.add(new int[] {start, i});
                start = i + 1;
            }
        }
        sections.add(new int[] {start, pattern.getLength()});
        return sections;
    }

    private static boolean isEmpty(int[] section) {
        return section[1] <= section[0];
    }

    private static int closingQuote(TextValue pattern, int open, int end) {
        char quote = pattern.charAt(open).value();
        int i = open + 1;
        while (i < end && pattern.charAt(i).value() != quote) i++;
        // Returns end when no closing quote is found.
        return i;
    }

    /**
     * The number of '0's of an exponent starting at the 'E' at i (E0, E+0, E-0), or 0.
     */
    private static int exponentDigits(TextValue pattern, int i, int end) {
        int j = i + 1;
        if (j < end && (pattern.charAt(j).value() == '+' || pattern.charAt(j).value() == '-')) j++;
        int count = 0;
        while (j < end && pattern.charAt(j).value() == '0') {
            j++;
            count++;
        }
        return count;
    }

    private static int exponentEnd(TextValue pattern, int i, int end) {
        int j = i + 1;
        if (j < end && (pattern.charAt(j).value() == '+' || pattern.charAt(j).value() == '-')) j++;
        while (j < end && pattern.charAt(j).value() == '0') j++;
        return j;
    }
}
