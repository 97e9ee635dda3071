package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The tokens found in one text, in order; each added token is linked to the one before it.
 */
public class TokenGroup {
    public final String text;
    public final List<Token> tokens = new ArrayList<>();
    public final List<TokenRule> committed = new ArrayList<>();

    public TokenGroup(String text) {
        this.text = text;
    }

    public <T extends Token> T add(T token) {
        token.previous = tokens.isEmpty() ? null : tokens.get(tokens.size() - 1);
        tokens.add(token);
        return token;
    }
}
