/*
 * Immutable pairing of one char with its style, the unit that TextBuilder and TextValue store.
 */
package app.core;

/**
 * One char of styled text with its style (null for none).
 */
public final class TextChar {

    private final char value;
    /**
     * May be null for unstyled text, as in the default pattern that TextContext builds.
     */
    private final TextStyle style;

    public TextChar(char value, TextStyle style) {
        this.value = value;
        this.style = style;
    }

    public char value() {
        return value;
    }

    public TextStyle style() {
        return style;
    }
}
