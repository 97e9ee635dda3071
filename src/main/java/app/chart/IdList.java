/*
 * Appends ids to an array that starts at four slots and doubles whenever it is full.
 */
package app.chart;

import java.util.Arrays;

/**
 * A growing list of ids.
 */
public class IdList {
    private int[] ids = new int[4];
    private int size;

    public void add(int id) {
        if (size == ids.length) {
            ids = Arrays.copyOf(ids, size * 2);
        }
        ids[size++] = id;
    }
}
