/*
 * Holds the root under construction and a cached derived value alongside it.
 */
package app.core;

/**
 * The output tree being built (root) and a value derived from it (cached), dropped on change.
 */
public final class OutputTree {
    public SpecNode root;
    public Object cached;

    public OutputTree(SpecNode root) {
        this.root = root;
    }
}
