/*
 * Carries the output tree of a finished parse.
 */
package app.core;

/**
 * The result of a parse.
 */
public final class ResultHolder {
    public OutputTree tree;

    public ResultHolder(OutputTree tree) {
        this.tree = tree;
    }
}
