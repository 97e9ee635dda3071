/*
 * Immutable pair of flags telling whether a vertex lies beyond the insets along x and along y.
 */
package app.chart;

/**
 * Whether a vertex lies beyond the insets horizontally and vertically.
 */
public class HandleFlags {
    public final boolean beyondX;
    public final boolean beyondY;

    public HandleFlags(boolean beyondX, boolean beyondY) {
        this.beyondX = beyondX;
        this.beyondY = beyondY;
    }
}
