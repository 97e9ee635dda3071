package app.core;

/**
 * Something drawn: an outline, glyphs, an image or a group of elements.
 */
public abstract class Element {
}
