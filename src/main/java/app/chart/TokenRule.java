/*
 * Subclasses decide pairing in tryClose; commit marks the rule done and appends it to its group's
 * committed list.
 */
package app.chart;

/**
 * A token that decides whether a later token closes it; once it does, it holds that token and is
 * committed to its group.
 */
public abstract class TokenRule extends Token {
    public final TokenGroup group;
    public final String text;
    public Token closing;

    public TokenRule(TokenGroup group, int start, int length) {
        // The base kind is always 0, so subclasses report theirs through getKind; start 4 and
        // length 2 give end 6.
        super(0, start, start + length);
        this.group = group;
        this.text = group.text;
    }

    @Override
    public abstract int getKind();

    public abstract boolean isContainer();

    public abstract boolean tryClose(Token token);

    public void attach(Token token) {
        this.closing = token;
    }

    public void commit() {
        done = true;
        group.committed.add(this);
    }
}
