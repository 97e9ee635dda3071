package app.core;

/**
 * A border drawn around a shape.
 */
public class Border {
}
