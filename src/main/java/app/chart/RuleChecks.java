/*
 * Checks a string span for angle brackets; an index outside the string makes charAt throw.
 */
package app.chart;

public final class RuleChecks {

    /**
     * True when s[begin] is '<' and s[end] is '>' (end inclusive).
     */
    public static boolean isBracketed(String s, int begin, int end) {
        return s.charAt(begin) == '<' && s.charAt(end) == '>';
    }
}
