/*
 * Computes line heights as a spacing factor times ascent plus descent, per run in measure, or from
 * the largest values among a line's text pieces in measureLine.
 */
package app.core;

/**
 * Measures line heights at a line-spacing factor.
 */
public final class Measurer {
    public double factor;
    public int mode;

    public Measurer(double factor, int mode) {
        this.factor = factor;
        this.mode = mode;
    }

    /** factor times the line height of the run's font. */
    public double measure(Run run) {
        FontMetrics metrics = run.getTextRun().metrics;
        return factor * (metrics.getAscent() + metrics.getDescent());
    }

    /** The tallest font of a line slice's pieces. */
    public Extent measureLine(Object content) {
        double ascent = 0.0;
        double descent = 0.0;
        for (Object item : ((LineSlice<?>) content).getItems()) {
            for (Piece piece : ((Chunk) item).getPieces()) {
                if (piece instanceof TextPiece) {
                    FontMetrics metrics = ((TextPiece) piece).run.metrics;
                    ascent = Math.max(ascent, metrics.getAscent());
                    descent = Math.max(descent, metrics.getDescent());
                }
            }
        }
        // Ascent and descent are separate maxima, possibly from different fonts; with no text
        // pieces both stay 0 and so does the height. Example: factor 1.2, ascent 10, descent 5
        // gives 18.
        return new LineMetrics(ascent, descent, factor * (ascent + descent));
    }
}
