/*
 * Holds one keyword with its match and miss actions and its links to neighbouring tokens.
 * matchesAt tests whether a span of a char array is exactly the key.
 */
package app.core;

public final class KeywordToken
{
    public final String key;
    public ParserContext owner;
    public KeywordToken previous;
    public KeywordToken next;
    public boolean ignoreCase;
    public TokenAction onMatch;
    public TokenAction onMiss;
    
    public KeywordToken(String key, ParserContext owner, boolean ignoreCase, TokenAction onMatch, TokenAction onMiss)
    {
        this.key = key;
        this.owner = owner;
        this.ignoreCase = ignoreCase;
        this.onMatch = onMatch;
        this.onMiss = onMiss;
    }

    public final boolean matchesAt(char[] chars, int start, int length)
    {
        // The length check rejects spans of the wrong size before any char is read. For example,
        // key "if" against the span "in" passes the length and first-char tests and then fails in
        // the loop at the second char.
        if (this.key.length() != length)
            return false;

        if (chars[start] != this.key.charAt(0))
            return false;

        // The caller must keep start through start + length - 1 inside chars, and chars are
        // compared exactly.
        int end = start + length;
        int j = 1;

        for (int i = start + 1; i < end; i++, j++)
        {
            if (chars[i] != this.key.charAt(j))
                return false;
        }

        return true;
    }

    @Override
    public final String toString()
    {
        return key;
    }
}
