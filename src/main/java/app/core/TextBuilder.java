/*
 * Mutable buffer of TextChar values that grows by appends and inserts and yields an immutable
 * TextValue from build. The static replace is shared with TextValue, so both rewrite text the same
 * way.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text (TextValue).
 */
public final class TextBuilder {

    private List<TextChar> chars = new ArrayList<>();

    public TextBuilder() {
    }

    public TextBuilder(TextValue text) {
        // Copies the char entries into this builder's own list, so appending never alters the
        // source value.
        chars.addAll(text.chars);
    }

    /**
     * Appends ch with the style of the template char.
     */
    public TextBuilder appendMapped(char ch, TextChar template) {
        // Only the style is taken from template; its char is ignored.
        chars.add(new TextChar(ch, template.style()));
        return this;
    }

    public TextBuilder appendChar(TextChar ch) {
        chars.add(ch);
        return this;
    }

    public TextBuilder appendText(String text, TextStyle style) {
        for (int i = 0; i < text.length(); i++) {
            chars.add(new TextChar(text.charAt(i), style));
        }
        return this;
    }

    /**
     * Inserts ch at index with the style of the template char.
     */
    public TextBuilder insert(int index, char ch, TextChar template) {
        // Shifts later chars right; an index equal to getLength appends.
        chars.add(index, new TextChar(ch, template.style()));
        return this;
    }

    public int getLength() {
        return chars.size();
    }

    public TextChar charAt(int index) {
        return chars.get(index);
    }

    public TextBuilder replace(String target, String replacement) {
        // replace returns a new list, so the field is reassigned rather than edited.
        chars = replace(chars, target, replacement);
        return this;
    }

    public TextValue build() {
        // Copies the list, so later edits to this builder leave the built value unchanged.
        return new TextValue(new ArrayList<>(chars));
    }

    static List<TextChar> replace(List<TextChar> chars, String target, String replacement) {
        StringBuilder builder = new StringBuilder(chars.size());
        for (TextChar ch : chars) {
            builder.append(ch.value());
        }
        // Matching runs on the plain chars; styles play no part in finding target.
        String text = builder.toString();
        List<TextChar> result = new ArrayList<>();
        int i = 0;
        while (i < chars.size()) {
            // Scans left to right without overlap, and an empty target matches nothing, which
            // yields a copy. Replacing "--" with "=" in "a--b" gives "a=b", and the "=" takes the
            // style of the first '-'.
            if (!target.isEmpty() && text.startsWith(target, i)) {
                TextStyle style = chars.get(i).style();
                for (int k = 0; k < replacement.length(); k++) {
                    result.add(new TextChar(replacement.charAt(k), style));
                }
                // Skips the whole match so its chars are not matched again; an empty replacement
                // deletes the target.
                i += target.length();
            } else {
                result.add(chars.get(i++));
            }
        }
        return result;
    }
}
