/*
 * Map whose keys all pass through keyOf before storage and lookup, so put, getOrDefault and
 * indexOfKey always agree on when two spellings are one key.
 */
package app.core;

import java.util.HashMap;
import java.util.Locale;

/**
 * A map from String keys to values; unless case sensitive, keys differing only in case are one key.
 */
public class StringKeyMap<V> {

    public final boolean caseSensitive;
    private final HashMap<String, V> map = new HashMap<>();

    public StringKeyMap(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    /**
     * Zero or more when the key is present, -1 otherwise.
     */
    public int indexOfKey(String key) {
        // Only ever 0 or -1, because the map keeps no order and so has no real index.
        return map.containsKey(keyOf(key)) ? 0 : -1;
    }

    public void put(String key, V value) {
        map.put(keyOf(key), value);
    }

    public V getOrDefault(String key, V defaultValue) {
        return map.getOrDefault(keyOf(key), defaultValue);
    }

    private String keyOf(String key) {
        // Locale.ROOT makes folding the same under every default locale; a null key throws here
        // when folding, while a case-sensitive map hands it to HashMap as is.
        return caseSensitive ? key : key.toLowerCase(Locale.ROOT);
    }
}
