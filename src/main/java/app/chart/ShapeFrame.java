/*
 * Built from a shape model and a drawn size, it fixes the coordinate rectangle and the frame
 * extent. mapPoints then carries points from coordinates onto the frame.
 */
package app.chart;

import app.core.RectangleF;
import app.core.FloatMath;
import app.core.Transform;

/**
 * Maps a shape's coordinate space (guides: origin at the insets, size the extent) onto its frame
 * (origin 0, size the drawn size, kept in extent as packed floats).
 */
public class ShapeFrame {
    public ShapeModel shape;
    public RectangleF guides;
    public long extent;
    public double rotationOffset;
    public RenderOptions options;

    public ShapeFrame(ShapeModel shape, long size, RenderOptions options) {
        this.shape = shape;
        this.options = options;
        long coordSize = shape.getExtent();
        // The insets give the origin, and the int halves of the model's extent give width and
        // height; the default extent makes this 21600 by 21600.
        this.guides = new RectangleF(shape.getInsetX(), shape.getInsetY(), (int) coordSize, (int) (coordSize >>> 32));
        // An unspecified size falls back to the coordinate size, so the mapping scale is then 1.
        this.extent = FloatMath.isUnspecified(size) ? FloatMath.packSize(guides.width, guides.height) : size;
        this.rotationOffset = options != null ? options.rotationOffset : 0.0;
    }

    /**
     * Maps the first count points from the coordinate space onto the frame, in place, turned by
     * the shape's rotation about the centre of the frame.
     */
    public void mapPoints(long[] points, int count) {
        Transform t = new Transform();
        t.translate(-guides.x, -guides.y, 1);
        // Example: coordinates of 21600 by 21600 and an extent of 200 by 100 map the coordinate
        // centre (10800, 10800) onto the frame centre (100, 50), which the rotation leaves in
        // place.
        t.scale(Float.intBitsToFloat((int) extent) / guides.width, FloatMath.unpackHeight(extent) / guides.height, 1);
        t.rotateAt((float) shape.getRotation(), FloatMath.packPoint(Float.intBitsToFloat((int) extent) * 0.5F, FloatMath.unpackHeight(extent) * 0.5F), 1);
        t.transformPoints(points, count);
    }
}
