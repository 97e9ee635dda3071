/*
 * Holds the fixed index of the entry a rule configures.
 */
package app.core;

/**
 * Selects the entry of a rule context that a rule configures.
 */
public class RuleKey {
    public final int index;

    public RuleKey(int index) {
        this.index = index;
    }
}
