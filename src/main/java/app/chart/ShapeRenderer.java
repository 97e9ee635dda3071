/*
 * A plain immutable holder: the constructor stores the three references as given, with no checks,
 * and nothing here draws.
 */
package app.chart;

/**
 * Holds what drawing a shape needs: the model, its frame and its geometry.
 */
public class ShapeRenderer {
    public final ShapeModel shape;
    public final ShapeFrame frame;
    public final ShapeGeometry geometry;

    public ShapeRenderer(ShapeModel shape, ShapeFrame frame, ShapeGeometry geometry) {
        this.shape = shape;
        this.frame = frame;
        this.geometry = geometry;
    }
}
