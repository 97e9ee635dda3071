/*
 * Name-to-int lookup that returns a sentinel instead of null, so callers test isMissing rather
 * than unbox a possibly null Integer.
 */
package app.core;

import java.util.HashMap;

/**
 * Maps names to ints; lookup gives MISSING for a name not in the map.
 */
public class StringIntMap {
    /**
     * A stored Integer.MIN_VALUE reads back the same as an absent name.
     */
    public static final int MISSING = Integer.MIN_VALUE;

    private final HashMap<String, Integer> map;

    public StringIntMap(int capacity) {
        this.map = new HashMap<>(capacity);
    }

    public void put(String key, int value) {
        map.put(key, value);
    }

    public int lookup(String key) {
        Integer value = map.get(key);
        // Unboxed only when found, so a miss never throws.
        return value == null ? MISSING : value;
    }

    public static boolean isMissing(int value) {
        return value == MISSING;
    }
}
