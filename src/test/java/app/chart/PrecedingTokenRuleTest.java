/*
 * Tests PrecedingTokenRule.tryClose, which accepts the text between the rule's position and a
 * closing token as a link destination with an optional title, and on success marks both the
 * preceding kind-7 token and itself done.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrecedingTokenRuleTest {

    private TokenGroup group;
    private Token bracket;
    private PrecedingTokenRule rule;

    /**
     * Tokens for "[x](...)": kind 7 at ']', the rule at '(', and the kind 9 ')' at the end.
     */
    private Token close(String text) {
        // For "[x](a)", indexOf gives 2, so the bracket token sits at 2, the rule at 3 and the
        // closing token at 5.
        group = new TokenGroup(text);
        int open = text.indexOf("](");
        bracket = new Token(7, open, open);
        rule = new PrecedingTokenRule(group, open + 1);
        rule.previous = bracket;
        return new Token(9, text.length() - 1, text.length() - 1);
    }

    private boolean accepts(String text) {
        Token end = close(text);
        return rule.tryClose(end);
    }

    @Test
    public void closesOnValidDestinationAndTitle() {
        Token end = close("[x](a(b) \"t\")");
        // Success records the closer and commits one entry to the group; a second call on the
        // finished rule fails.
        assertTrue(rule.tryClose(end));
        assertSame(end, rule.closing);
        assertTrue(bracket.isDone());
        assertTrue(rule.isDone());
        assertEquals(1, group.committed.size());
        assertFalse(rule.tryClose(end));

        assertTrue(accepts("[x]()"));
        assertTrue(accepts("[x](  <ab>  )"));
        // Rejected: a '<' inside an angle-bracket destination, a stray ')', mismatched quotes, an
        // unquoted title, and a title whose closing quote is escaped.
        assertFalse(accepts("[x](<a<b>)"));
        assertFalse(accepts("[x](a)b)"));
        assertFalse(accepts("[x](a \"t')"));
        assertFalse(accepts("[x](a t)"));
        assertFalse(accepts("[x](a \"t\\\")"));
    }

    @Test
    public void bracketedDestinationFollowedByTitle() {
        assertTrue(accepts("[x](</a> \"t\")"));
        assertTrue(accepts("[x](</a>)"));
    }

    @Test
    public void escapedBackslashEscapesNothing() {
        // A doubled backslash is a literal backslash, so the paren after it still counts for
        // balance; a single backslash escapes the paren and leaves the rest unbalanced.
        assertTrue(accepts("[x](a\\\\(b))"));
        assertFalse(accepts("[x](a\\(b))"));
        assertTrue(accepts("[x](a \"t\\\\\")"));
    }

    @Test
    public void needsAdjacentKindSevenToken() {
        // With a space there is no "](", so open is -1 and no kind-7 token sits right before the
        // rule; a kind-8 closer is refused as well.
        Token end = close("[x] (a)");
        assertFalse(rule.tryClose(end));
        assertFalse(rule.tryClose(new Token(8, 6, 6)));
    }
}
