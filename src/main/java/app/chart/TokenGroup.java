/*
 * Pairs a text with the rules that TokenRule.commit appends, kept in commit order.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * A text with the rules committed in it.
 */
public class TokenGroup {
    public final String text;
    public final List<TokenRule> committed = new ArrayList<>();

    public TokenGroup(String text) {
        this.text = text;
    }
}
