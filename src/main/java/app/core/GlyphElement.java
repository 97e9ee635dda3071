/*
 * A drawable text run holding font metrics, a brush, a packed baseline origin and the string, all
 * set by the constructor.
 */
package app.core;

/**
 * Text drawn from a baseline origin (packed point) with a font and brush.
 */
public final class GlyphElement extends Element {
    public FontMetrics metrics;
    public Brush brush;
    public long position;
    public String text;

    public GlyphElement(FontMetrics metrics, Brush brush, long position, String text) {
        this.metrics = metrics;
        this.brush = brush;
        this.position = position;
        this.text = text;
    }
}
