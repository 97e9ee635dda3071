/*
 * Base for named rules: a subclass writes into the context entry chosen by its key and reports
 * whether it is enabled.
 */
package app.chart;

import app.core.RuleKey;

/**
 * A named rule that configures the entry its key selects.
 */
public abstract class Rule {
    public final RuleKey key;
    public final String name;

    public Rule(RuleKey key, String name) {
        this.key = key;
        this.name = name;
    }

    public abstract void configure(RuleContext context);

    public abstract boolean isEnabled();
}
