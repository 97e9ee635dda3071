/*
 * Builds PDF syntax as text in a StringBuilder. The entry, matrix, array, number and text-string
 * helpers all funnel into write, so the output order is the call order. toString returns
 * everything written so far.
 */
package app.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Writes PDF tokens as text. Entries are written as "name value"; callers place the other
 * separators.
 */
public class PdfWriter {

    public final StringBuilder out = new StringBuilder();

    public void write(String text) {
        out.append(text);
    }

    public void writeEntry(String name, String value) {
        write(name);
        write(" ");
        write(value);
    }

    public void writeIntEntry(String name, int value) {
        writeEntry(name, Integer.toString(value));
    }

    /**
     * The six numbers a b c d e f, without brackets.
     */
    public void writeMatrix(Transform matrix) {
        // Listed in PDF order a b c d e f, so shearY comes before shearX.
        float[] values = {matrix.scaleX, matrix.shearY, matrix.shearX, matrix.scaleY, matrix.dx, matrix.dy};
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                write(" ");
            }
            writeNumber(values[i]);
        }
    }

    /**
     * Writes a bracketed, space-separated array; an empty array gives [].
     */
    public void writeBooleans(boolean[] values) {
        write("[");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                write(" ");
            }
            write(values[i] ? "true" : "false");
        }
        write("]");
    }

    public void writeFloats(float[] values) {
        write("[");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                write(" ");
            }
            writeNumber(values[i]);
        }
        write("]");
    }

    /**
     * A PDF number: an integer when whole, else at most four decimals, never an exponent.
     */
    public void writeNumber(float value) {
        // Whole values, -0.0 included, print as integers, so 3.0f gives "3". Values outside the
        // int range fail this test and take the decimal path.
        if (value == (int) value) {
            write(Integer.toString((int) value));
        } else {
            // Float.toString gives the shortest decimal first. Rounding that to 4 places and
            // stripping zeros turns 0.12345f into "0.1235" and 2.5f into "2.5". For 1.0E-5f it
            // gives "0", and toPlainString keeps exponents out.
            write(new BigDecimal(Float.toString(value)).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        }
    }

    /**
     * A text string: literal with '(', ')' and '\' escaped, or UTF-16BE hex when a char is beyond
     * Latin-1.
     */
    public void writeTextEntry(String name, String text) {
        write(name);
        write(" ");
        // Every char must be below 256 for the literal form; one wider char switches the whole
        // string to hex.
        boolean latin1 = true;
        for (int i = 0; i < text.length(); i++) {
            latin1 &= text.charAt(i) < 256;
        }
        StringBuilder builder = new StringBuilder();
        if (latin1) {
            builder.append('(');
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                // Parentheses and backslash get a backslash so that the literal stays balanced and
                // unambiguous.
                if (ch == '(' || ch == ')' || ch == '\\') {
                    builder.append('\\');
                }
                // CR and LF are written as escapes, not as raw line ends.
                builder.append(ch == '\r' ? "\\r" : ch == '\n' ? "\\n" : String.valueOf(ch));
            }
            builder.append(')');
        } else {
            // FEFF is the UTF-16BE byte order mark that PDF uses for Unicode text strings.
            builder.append("<FEFF");
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                // Each char becomes its high byte and then its low byte in hex; U+03A9 gives 03
                // then A9. Surrogate pairs go out as two code units.
                builder.append(HexUtils.toHexChars((byte) (ch >> 8))).append(HexUtils.toHexChars((byte) ch));
            }
            builder.append('>');
        }
        write(builder.toString());
    }

    @Override
    public String toString() {
        return out.toString();
    }
}
