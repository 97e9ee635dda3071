package app.core;

/**
 * The style of a char in a text buffer.
 */
public class TextStyle {
}
