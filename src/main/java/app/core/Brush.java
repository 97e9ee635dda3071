/*
 * A mutable holder filled in by callers such as Canvas, which sets only stroke for pen outlines;
 * effects starts as an empty list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What a shape or glyph is drawn with: its outline (stroke), its fill (paint) and its effects.
 * Either part may be null.
 */
public class Brush {
    public LineStyle stroke;
    public Paint paint;
    public final Effects effects = new Effects();

    public static final class Effects {
        public final List<Object> items = new ArrayList<>();
    }
}
