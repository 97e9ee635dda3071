/*
 * A mutable span record for a delimiter: start and end may move after creation, and done only
 * turns true, through close or subclasses.
 */
package app.chart;

/**
 * A delimiter found in a text, from start to end (inclusive). A token is done once closed.
 */
public class Token {
    public final int kind;
    public int start;
    public int end;
    public Object previous;
    protected boolean done;

    public Token(int kind, int start, int end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    public int getKind() {
        return kind;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Closes the token; null when it was already closed.
     */
    public Token close() {
        // Returning null on a second close lets a caller tell that the token was already closed.
        if (done) {
            return null;
        }
        done = true;
        return this;
    }
}
