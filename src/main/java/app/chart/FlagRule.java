/*
 * A rule that carries a fixed enabled flag. Its configure method adds the ids 230, 235, 240 and
 * 270 to the config of the context entry at the key's index.
 */
package app.chart;

import app.core.RuleKey;

public final class FlagRule extends Rule {
    public boolean enabled;

    public FlagRule(RuleKey key, String name, boolean enabled) {
        super(key, name);
        this.enabled = enabled;
    }

    @Override
    public final void configure(RuleContext context) {
        int index = this.key.index;
        // The key's index must be a valid position in context.entries; edit() supplies the list
        // that receives the four ids.
        IdList ids = context.entries[index].config.edit();
        ids.add(230);
        ids.add(235);
        ids.add(240);
        ids.add(270);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
