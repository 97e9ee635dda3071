package app.core;

/**
 * The output tree being built (root) and a value derived from it (cached), dropped on change.
 */
public final class OutlineBuilder {
    public SpecNode root;
    public Object cached;

    public OutlineBuilder(SpecNode root) {
        this.root = root;
    }
}
