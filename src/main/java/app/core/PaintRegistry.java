/*
 * Appends brushes to a list; register returns the brush's zero-based position, and a brush
 * registered twice gets two positions.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the brushes registered by a shape, in registration order.
 */
public class PaintRegistry {
    public final List<Brush> brushes = new ArrayList<>();

    public int register(Brush brush) {
        brushes.add(brush);
        return brushes.size() - 1;
    }
}
