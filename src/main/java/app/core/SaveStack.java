/*
 * A stack of Save and BeginContainer entries, popped by id and kind.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of Save and BeginContainer entries.
 */
public final class SaveStack {
    public final List<SavedState> items = new ArrayList<>();

    public void push(SavedState state) {
        items.add(state);
    }

    /** Removes the newest entry with this id and kind and all newer ones; null if none. */
    public SavedState pop(int id, int kind) {
        for (int i = items.size() - 1; i >= 0; i--) {
            SavedState state = items.get(i);
            // The kind must match too, so a restore does not close a container with the same id.
            if (state.id == id && state.kind == kind) {
                // From [A, B, C], popping with B's id and kind drops B and C and returns B. No
                // match returns null and leaves the stack alone.
                items.subList(i, items.size()).clear();
                return state;
            }
        }
        return null;
    }
}
