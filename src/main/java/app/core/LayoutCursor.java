/*
 * Mutable state filled as lines are laid out top to bottom: height consumed so far, placed lines,
 * the limit and the top offset.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical layout progress: height used, placed lines, the height available and the top.
 */
public final class LayoutCursor {
    public double used;
    public final List<PlacedLine> lines = new ArrayList<>();
    public double maxHeight;
    public double offset;

    public LayoutCursor(double maxHeight) {
        this.maxHeight = maxHeight;
    }
}
