package app.chart;

import app.core.PartOwner;

/**
 * Pairs an owner with content, which stays null until assigned.
 */
public final class PartHolder {

    public PartContent content;

    public PartOwner owner;

    public PartHolder(PartOwner owner) {
        this.owner = owner;
    }

}
