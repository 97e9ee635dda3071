/*
 * Text of one run, measured once at construction. Its width is the sum of the run font's advances,
 * so later changes to text or run are not remeasured.
 */
package app.core;

/**
 * Text of one run, measured with the run's font.
 */
public final class TextPiece extends MeasuredPiece implements Piece {
    public TextRun run;
    public String text;

    public TextPiece(TextRun run, String text) {
        this.run = run;
        this.text = text;
        double sum = 0.0;
        for (int i = 0; i < text.length(); ) {
            // Steps by code point, so a surrogate pair is measured as one glyph: "a" followed by
            // an emoji sums two advances, not three.
            int codePoint = text.codePointAt(i);
            sum += run.metrics.getAdvance(codePoint);
            i += Character.charCount(codePoint);
        }
        this.width = sum;
    }

    @Override
    public double getWidth() {
        return width;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public String toString() {
        return text;
    }
}
