/*
 * Stores packed long points in an array that grows as points are added.
 */
package app.core;

import java.util.Arrays;

/**
 * A growable list of packed points.
 */
public final class PointList {
    public long[] items = new long[8];
    public int size;

    public void add(long point) {
        if (size == items.length) {
            // The capacity doubles when full: 8, 16, 32 and so on.
            items = Arrays.copyOf(items, size * 2);
        }
        items[size++] = point;
    }

    public long get(int index) {
        // Checks against size, not items.length, because the slots past size hold no added point.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        return items[index];
    }
}
