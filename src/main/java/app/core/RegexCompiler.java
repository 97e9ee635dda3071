/*
 * Compiles a pattern once with java.util.regex and finds its first match in a string.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A compiled regular expression. The flags are .NET RegexOptions; 1 IgnoreCase and 2 Multiline
 * are honoured, the others change nothing here.
 */
public final class RegexCompiler {

    public final Pattern pattern;

    public RegexCompiler(String pattern, int flags) {
        int javaFlags = 0;
        // Flag 1 maps to CASE_INSENSITIVE and flag 2 to MULTILINE; other bits are dropped.
        if ((flags & 1) != 0) {
            javaFlags |= Pattern.CASE_INSENSITIVE;
        }
        if ((flags & 2) != 0) {
            javaFlags |= Pattern.MULTILINE;
        }
        // Throws PatternSyntaxException when the text is not valid Java regex syntax.
        this.pattern = Pattern.compile(pattern, javaFlags);
    }

    /**
     * The first match in input.
     */
    public RegexMatch match(String input) {
        Matcher matcher = pattern.matcher(input);
        // find searches anywhere in the input, and group() is the whole match.
        return matcher.find() ? new RegexMatch(true, matcher.group()) : new RegexMatch(false, "");
    }
}
