/*
 * Text in one style that lazily splits itself into word, space and line-break Word tokens for line
 * breaking. getIndent and Wrapper share the margin formula.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Text in one font, brush and format. Its tokens are words, runs of spaces and line breaks
 * (CR, LF or CR LF).
 */
public final class TextRun implements Run {
    public String text;
    public DrawStringOptions format;
    public Brush brush;
    public FontMetrics metrics;
    public float emSize;
    /**
     * Built on the first getTokens call and reused after that.
     */
    private List<RunElement> tokens;

    public TextRun(String text, DrawStringOptions format, Brush brush, FontMetrics metrics, float emSize) {
        this.text = text;
        this.format = format;
        this.brush = brush;
        this.metrics = metrics;
        this.emSize = emSize;
    }

    /** The leading margin, in the same measure as the trailing one. */
    public double getIndent() {
        // With leadingFactor 1 and a font size of 10, this is about 8.1.
        return format.leadingFactor * metrics.size * 0.81F;
    }

    @Override
    public TextRun getTextRun() {
        return this;
    }

    @Override
    public List<RunElement> getTokens() {
        if (tokens == null) {
            tokens = new ArrayList<>();
            int i = 0;
            while (i < text.length()) {
                char ch = text.charAt(i);
                if (ch == '\r' || ch == '\n') {
                    // CR LF is consumed as one break, while each lone CR or LF is a break of its
                    // own, so "\r\r" gives two.
                    i += ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n' ? 2 : 1;
                    // Breaks carry empty text, so they measure zero width.
                    tokens.add(new Word(2, this, ""));
                    continue;
                }
                boolean space = isSpace(ch);
                int start = i;
                // Collects the longest run of one space class, stopping at any CR or LF; "ab
                // c\r\nd" yields "ab", "  ", "c", a break and "d".
                while (i < text.length() && text.charAt(i) != '\r' && text.charAt(i) != '\n'
                        && isSpace(text.charAt(i)) == space) {
                    i++;
                }
                tokens.add(new Word(space ? 1 : 0, this, text.substring(start, i)));
            }
        }
        return tokens;
    }

    private static boolean isSpace(char ch) {
        return FloatMath.isWhitespace(ch) && ch != '\u00A0';
    }
}
