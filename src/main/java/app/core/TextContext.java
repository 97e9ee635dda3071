/*
 * Hands out builders for styled text and holds the default pattern, built once as unstyled text,
 * so callers can test whether a pattern is the default.
 */
package app.core;

/**
 * Makes styled text for the pattern formatter and knows the default pattern.
 */
public class TextContext {

    private final TextValue defaultPattern;

    public TextContext(String defaultPattern) {
        // Every char of the default pattern gets a null style.
        this.defaultPattern = new TextBuilder().appendText(defaultPattern, null).build();
    }

    /**
     * True for an empty pattern or the default one.
     */
    public boolean isDefault(TextValue pattern) {
        // Compares plain strings only, so the default text in any styling counts as default; null
        // and empty patterns count too.
        return pattern == null || pattern.getLength() == 0 || pattern.asString().equals(defaultPattern.asString());
    }

    public TextValue defaultPattern() {
        return defaultPattern;
    }

    public TextBuilder newBuilder() {
        return new TextBuilder();
    }

    public TextBuilder builderFrom(TextValue text) {
        return new TextBuilder(text);
    }
}
