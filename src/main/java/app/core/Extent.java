/*
 * Holds a single mutable height value, read and written directly.
 */
package app.core;

/**
 * A measured height.
 */
public class Extent {
    public double height;
}
