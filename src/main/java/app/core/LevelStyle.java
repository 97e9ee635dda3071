/*
 * Base for styles that keep their style context and report the highest numbered level they
 * support.
 */
package app.core;

import app.chart.StyleContext;

/**
 * A style with numbered levels, up to getMaxLevel().
 */
public abstract class LevelStyle {
    public final StyleContext context;

    public LevelStyle(StyleContext context) {
        this.context = context;
    }

    public abstract int getMaxLevel();
}
