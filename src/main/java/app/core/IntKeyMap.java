/*
 * Wraps a HashMap with boxed Integer keys behind int-keyed put, get and a presence test.
 */
package app.core;

import java.util.HashMap;

/**
 * A map from int keys to values.
 */
public class IntKeyMap<V> {

    private final HashMap<Integer, V> map;

    public IntKeyMap() {
        this(10);
    }

    public IntKeyMap(int capacity) {
        this.map = new HashMap<>(capacity);
    }

    /**
     * Zero or more when the key is present, -1 otherwise.
     */
    public int indexOfKey(int key) {
        // Any present key gives 0, so the result only works as a found test (>= 0), never as a
        // position.
        return map.containsKey(key) ? 0 : -1;
    }

    public void put(int key, V value) {
        map.put(key, value);
    }

    /**
     * The value for key, or null.
     */
    public V get(int key) {
        return map.get(key);
    }
}
