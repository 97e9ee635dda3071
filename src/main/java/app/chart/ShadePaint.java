/*
 * Gradient paint that spreads from a packed centre point and pads beyond its bounds on both axes;
 * path selects following the outline instead of circles.
 */
package app.chart;

import app.core.RectangleF;
import app.core.GradientPaint;
import app.core.SpreadMode;

/**
 * A gradient spreading from a centre point outwards: as circles (shade centre) or along the shape
 * outline (path, shade shape).
 */
public class ShadePaint extends GradientPaint {
    public final long center;
    public final boolean path;

    public ShadePaint(RectangleF bounds, long center, boolean path) {
        super(bounds, SpreadMode.PAD, SpreadMode.PAD);
        this.center = center;
        this.path = path;
    }
}
