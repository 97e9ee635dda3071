/*
 * A fixed record of one chosen slot: its data bytes, source group and provisional flag. The array
 * is stored as given, not copied.
 */
package app.core;

/**
 * The slot data chosen for one bold/italic position: data, the group it came from and whether it
 * is provisional.
 */
public class SlotEntry {
    public final byte[] data;
    public final int group;
    public final boolean provisional;

    public SlotEntry(byte[] data, int group, boolean provisional) {
        this.data = data;
        this.group = group;
        this.provisional = provisional;
    }
}
