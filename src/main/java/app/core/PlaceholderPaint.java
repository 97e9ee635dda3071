package app.core;

/**
 * Stands for a paint that is not known yet; whoever meets it builds the real paint again.
 */
public class PlaceholderPaint extends Paint {
}
