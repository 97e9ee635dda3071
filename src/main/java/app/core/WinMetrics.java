/*
 * Mutable pair of a font's ascent and descent in font units; because descent is positive, ascent
 * plus descent spans top to bottom.
 */
package app.core;

/**
 * A font's ascent and descent in font units (descent positive).
 */
public final class WinMetrics {
    public int ascent;
    public int descent;

    public WinMetrics(int ascent, int descent) {
        this.ascent = ascent;
        this.descent = descent;
    }
}
