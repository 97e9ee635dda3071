/*
 * Holds one paragraph's run and layout pair; the words and lines slots start null.
 */
package app.core;

/**
 * A paragraph being laid out: its run, layout, tokens and lines.
 */
public final class LineLayout {
    public Object run;
    public Object layout;
    public Object words;
    public Object lines;

    public LineLayout(Run run, ValuePair layout) {
        this.run = run;
        this.layout = layout;
    }
}
