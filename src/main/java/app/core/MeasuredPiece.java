/*
 * Base for pieces that keep a width as a public double.
 */
package app.core;

/**
 * A piece with its measured width.
 */
public abstract class MeasuredPiece {
    public double width;
}
