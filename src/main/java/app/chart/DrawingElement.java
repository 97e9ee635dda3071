/*
 * Output node created with no document; attach assigns one when it is placed.
 */
package app.chart;

/**
 * A drawing object imported into the output; it gets its document when attached.
 */
public class DrawingElement extends Node {
    public DrawingElement() {
        super(null);
    }
}
