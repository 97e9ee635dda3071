/*
 * Read-only styled text. TextBuilder builds it, replace returns a new value through the builder's
 * replace logic, and asString flattens the chars for searching and comparing.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable styled text: chars that each carry a style.
 */
public final class TextValue {

    /**
     * Package-visible so TextBuilder can copy it; no method here changes it.
     */
    final List<TextChar> chars;

    /**
     * Keeps the list it is given, so callers pass a fresh copy, as build does.
     */
    TextValue(List<TextChar> chars) {
        this.chars = chars;
    }

    public int getLength() {
        return chars.size();
    }

    public TextChar charAt(int index) {
        return chars.get(index);
    }

    public int indexOf(String text) {
        // Searches the plain text and returns -1 when the text is absent.
        return asString().indexOf(text);
    }

    /**
     * Replaces every occurrence; the new chars take the style of the first char they replace.
     */
    public TextValue replace(String target, String replacement) {
        return new TextValue(TextBuilder.replace(new ArrayList<>(chars), target, replacement));
    }

    public String asString() {
        // Rebuilt on each call rather than cached.
        StringBuilder builder = new StringBuilder(chars.size());
        for (TextChar ch : chars) {
            builder.append(ch.value());
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return asString();
    }
}
