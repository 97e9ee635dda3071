/*
 * Result of RegexCompiler.match. An empty successful match also has an empty value, so test
 * success first.
 */
package app.core;

public final class RegexMatch {

    public final boolean success;
    private final String value;

    public RegexMatch(boolean success, String value) {
        this.success = success;
        this.value = value;
    }

    /**
     * The matched text, empty when there was no match.
     */
    public String value() {
        return value;
    }
}
