/*
 * Holds rendering settings; ShapeFrame copies rotationOffset and uses 0 when no options are given.
 */
package app.chart;

/**
 * Rendering settings: an extra rotation in degrees added to rotated picture fills.
 */
public class RenderOptions {
    public double rotationOffset;
}
