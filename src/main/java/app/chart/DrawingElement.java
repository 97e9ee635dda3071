package app.chart;

/**
 * A drawing object imported into the output; it gets its document when attached.
 */
public class DrawingElement extends Node {
    public Object drawing;

    public DrawingElement(Object drawing) {
        super(null);
        this.drawing = drawing;
    }
}
