/*
 * Computes the usable widths for a run's lines.
 */
package app.core;

/**
 * Line widths for wrapping a run: the layout width less the leading and trailing margins.
 */
public final class Wrapper {
    public boolean firstLine = true;
    public double firstLineWidth;
    public double otherLinesWidth;

    public Wrapper(TextRun run, double width) {
        // Same formula as getIndent but with the trailing factor: for width 100, leading 1,
        // trailing 0.5 and size 10, the result is about 100 - 8.1 - 4.05 = 87.85.
        double trailing = run.format.trailingFactor * run.metrics.size * 0.81F;
        firstLineWidth = width - run.getIndent() - trailing;
        // Both widths start equal, and nothing here makes later lines differ.
        otherLinesWidth = firstLineWidth;
    }
}
