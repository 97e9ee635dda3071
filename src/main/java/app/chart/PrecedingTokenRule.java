/*
 * Token rule of kind 8 that decides whether a kind 9 token closes it, by checking the text between
 * this rule's end and the token's start. That text passes when blank, or when it is a first word
 * followed by nothing or by one part wrapped in matching quotes or parentheses. On a pass, a kind
 * 7 token must sit directly before this rule; the closing token is then attached, that preceding
 * token closed, and the rule committed.
 */
package app.chart;

public final class PrecedingTokenRule extends TokenRule {

    public PrecedingTokenRule(TokenGroup group, int start) {
        super(group, start, 0);
    }

	@Override
    public final int getKind() {
        return 8;
    }

    @Override
    public final boolean isContainer() {
        return false;
    }

    @Override
    public final boolean tryClose(Token token) {
        boolean result = false;
        Token preceding;

        // Only kind 9 tokens can close the rule, and only while it is not done.
        if (token.getKind() != 9) {
            result = false;
        } else if (isDone()) {
            result = false;
        } else {
            String source = text;
            // The range is inclusive on both ends: end 4 with token.start 10 scans indexes 5 to 9.
            int from = end + 1;
            int last = token.start - 1;

            int begin = TextScan.indexOfNonSpace(source, from, last);

            // Nothing but spaces between the two counts as a pass.
            if (begin == -1) {
                result = true;

            } else {

                // stop is the first word's last character: the one before the space after it,
                // or the last character when no space follows.
                int stop = TextScan.indexOfSpace(source, begin, last);

                stop = stop == -1 ? last : stop - 1;

                boolean bracketed = RuleChecks.isBracketed(source, begin, stop);
                boolean balanced = true;

                // An unbracketed first word starting with '<' is rejected; otherwise its unescaped
                // parentheses must balance.
                if (!bracketed) {
                    char first = source.charAt(begin);
                    if (first != '<') {
                        int opened = 0;
                        int closed = 0;
                        char prev = '\0';

                        // parentheses must balance, escaped characters are skipped; an escaped
                        // character escapes nothing itself, so "\\(" is a backslash and a '('
                        for (; begin <= stop; begin++) {
                            char current = source.charAt(begin);
                            if (prev == '\\') {
                                prev = '\0';
                                continue;
                            }
                            if (current == '(') {
                                opened++;
                            } else if (current == ')') {
                                closed++;
                            }
                            // A ')' before its '(' stops the scan; the counts then differ, so the
                            // word fails.
                            if (opened < closed)
                                break;

                            prev = current;
                        }

                        balanced = opened == closed;
                    } else {
                        balanced = false;
                    }
                } else {
                    // For a bracketed word only the inside is scanned, and any unescaped '<' or
                    // '>' there fails it.
                    int innerStart = begin + 1;
                    int innerEnd = stop - 1;
                    balanced = !TextScan.hasUnescaped(source, innerStart, innerEnd, '<', '>');
                }

                if (balanced) {
                    // Whatever follows the first word must be one quoted or parenthesised part.
                    int quoted = TextScan.indexOfNonSpace(source, stop + 1, last);

                    if (quoted == -1) {
                        result = true;

                    } else {
                        // Trims trailing spaces so last points at the closing delimiter.
                        while (last >= 0 && TextScan.isSpace(source.charAt(last)))
                            last--;

                        int length = last - quoted + 1;

                        if (length > 0) {

                            // A single character cannot be both opener and closer.
                            if (length < 2) {
                                result = false;
                            } else {

                                char open = source.charAt(quoted);

                                if (open != '"' && open != '\'' && open != '(') {
                                    result = false;
                                } else if (TextScan.isEscaped(source, last)) {
                                    result = false;
                                } else {
                                    char close = source.charAt(last);
                                    if (close != '"' && close != '\'' && close != ')') {
                                        result = false;
                                    } else if (close != (open != '(' ? open : ')')) {
                                        result = false;
                                    } else {
                                        // Delimiters excluded, an unescaped copy inside fails:
                                        // 'a'b' is rejected.
                                        result = !TextScan.hasUnescaped(source, quoted + 1, last - 1, open, close);
                                    }
                                }
                            }
                        } else {
                            result = true;
                        }
                    }
                } else {
                    result = false;
                }
            }

            if (result) {
                // A pass still needs the kind 7 token just before this rule; without one false is
                // returned and nothing changes.
                preceding = findPrecedingToken();

                if (preceding == null)
                    return false;

                // If that token is already done, true is returned without attaching or committing.
                if (preceding.isDone())
                    return true;
            } else {
                return false;
            }

            // The closing token is attached before the preceding token is closed, and commit comes
            // last; the result reports whether close returned a token.
            attach(token);

            final Token closing = preceding.close();

            commit();

            return closing != null;
        }

        return false;

    }

    /**
     * Returns previous only when it is a kind 7 token ending right before this rule starts, for
     * example token end 11 with start 12; otherwise null. A non-Token previous throws on the cast.
     */
    public final Token findPrecedingToken() {
        var node = previous;
        if (node != null) {

            var token = (Token) node;

            if (token.getKind() == 7) {

                return token.end + 1 == this.start ? token : null;
            }
        }
        return null;
    }

}
