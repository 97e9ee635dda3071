/*
 * Two untyped slots whose meaning depends on the constructor used, so callers must know which form
 * they hold before casting layout and content.
 */
package app.core;

import java.util.List;

/**
 * A pair of values: a layout and its content. Used for the paragraph list (content
 * LineLayout[]), the layout box (content LayoutInfo), word lists, and the saved page/world
 * transforms and clip region/path.
 */
public final class ValuePair {
    public Object layout;
    public Object content;

    /**
     * Leaves both slots null.
     */
    public ValuePair(int capacity) {
    }

    public ValuePair(long size, RectangleF bounds, DrawStringOptions format, Object settings) {
        // Fills only content; layout stays null.
        this.content = new LayoutInfo(size, bounds, format);
    }

    public ValuePair(ValuePair parent) {
        // Stores the parent pair in layout; content stays null.
        this.layout = parent;
    }

    public ValuePair(Transform pageTransform, Transform worldTransform) {
        // Puts the page transform in layout and the world transform in content.
        this.layout = pageTransform;
        this.content = worldTransform;
    }

    public ValuePair(Region region, Path path) {
        this.layout = region;
        this.content = path;
    }

    /**
     * content must already hold a List, or the cast throws.
     */
    @SuppressWarnings("unchecked")
    public void addWord(Word word) {
        ((List<Object>) content).add(word);
    }
}
