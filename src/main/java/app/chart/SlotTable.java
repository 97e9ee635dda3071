/*
 * Caches, for each position, the first slot that has data, checking group 1 before group 0.
 * Callers fill slots, call invalidate after a change, then call update before reading entries.
 */
package app.chart;

import app.core.SlotEntry;

/**
 * Slots by group and position (SlotData[2][4]) and the entry chosen for each position
 * (SlotEntry[4]), rebuilt by update() after invalidate().
 */
public class SlotTable {
    public final int kind;
    public SlotData[][] slots = new SlotData[2][4];
    public SlotEntry[] entries = new SlotEntry[4];
    /**
     * False until the first update; update returns at once while this is true, so any change to
     * slots needs invalidate first.
     */
    private boolean valid;

    public SlotTable(int kind) {
        this.kind = kind;
    }

    public SlotData get(int group, int position) {
        return slots[group][position];
    }

    public void invalidate() {
        valid = false;
    }

    /**
     * Each entry takes group 1's slot when it has data, else group 0's, else stays null.
     */
    public void update() {
        if (valid) {
            return;
        }
        SlotEntry[] built = new SlotEntry[4];
        for (int p = 0; p < 4; p++) {
            for (int g = 1; g >= 0; g--) {
                SlotData slot = get(g, p);
                if (slot != null && slot.data != null) {
                    built[p] = new SlotEntry(slot.data, g, slot.provisional);
                    break;
                }
            }
        }
        // Entries are built into a fresh array and swapped in whole, so the previous array is
        // never modified.
        entries = built;
        valid = true;
    }
}
