/*
 * An immutable paint that stores one colour value exactly as given.
 */
package app.chart;

import app.core.Paint;

/**
 * One ARGB colour.
 */
public class SolidPaint extends Paint {
    public final int color;

    public SolidPaint(int color) {
        this.color = color;
    }
}
