/*
 * An immutable record of one slot's bytes and where it sits; SlotTable reads these when it picks
 * an entry per position.
 */
package app.chart;

/**
 * Embedded font data for one group (0 or 1) and bold/italic position (0 to 3).
 */
public class SlotData {
    public final byte[] data;
    public final int group;
    public final int position;
    /**
     * Passed unchanged into the SlotEntry that SlotTable.update builds.
     */
    public final boolean provisional;

    public SlotData(byte[] data, int group, int position, boolean provisional) {
        this.data = data;
        this.group = group;
        this.position = position;
        this.provisional = provisional;
    }
}
