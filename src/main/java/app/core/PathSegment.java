/*
 * Each subclass maps its own points in place, copies itself and reports the points its bounds are
 * taken from.
 */
package app.core;

/**
 * A piece of a figure. Consecutive segments of a figure are joined by straight lines.
 */
public abstract class PathSegment {

    /** Maps the segment's points in place. */
    public abstract void transform(Transform transform);

    public abstract PathSegment copy();

    /** The points that bound the segment (end points and control points). */
    public abstract long[] getPoints();
}
