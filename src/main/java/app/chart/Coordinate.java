/*
 * Holds one vertex coordinate, which GeometryUtil reads as a literal or a guide index.
 */
package app.chart;

/**
 * One coordinate of a vertex: an absolute value, or (relative) the index of a guide.
 */
public class Coordinate {
    public boolean relative;
    public int value;
}
