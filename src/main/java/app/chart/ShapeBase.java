/*
 * Holds a shape's placement data, read through getters. The rotation is applied by
 * ShapeFrame.mapPoints, while mapPoint itself returns points unchanged.
 */
package app.chart;

import app.core.FloatMath;

/**
 * A placed shape: size (packed floats, unspecified by default), anchor, MS-ODRAW shape type and
 * rotation in degrees about the centre of its frame.
 */
public class ShapeBase {
    /**
     * NaN in both halves marks the size as unspecified, so ShapeFrame falls back to the coordinate
     * extent.
     */
    public long size = FloatMath.packSize(Float.NaN, Float.NaN);
    public Anchor anchor = new Anchor();
    public boolean connector;
    public int shapeType;
    public double rotation;

    public long getSize() {
        return size;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public boolean isConnector() {
        return connector;
    }

    public int getShapeType() {
        return shapeType;
    }

    public double getRotation() {
        return rotation;
    }

    public boolean isRotated() {
        // The comparison is exact, so any non-zero angle, even 360, counts as rotated.
        return rotation != 0.0;
    }

    /**
     * A packed point of the shape's frame, unturned: ShapeFrame.mapPoints applies the rotation.
     */
    public long mapPoint(long point) {
        return point;
    }
}
