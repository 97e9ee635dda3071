/*
 * Delegates to Map.get, so a key stored with a null value also yields null.
 */
package app.util;

import java.util.Map;

public final class MapUtils {

    /**
     * The value for key, or null when the map holds none.
     */
    public static <K, V> V getOrNull(Map<K, V> map, K key) {
        return map.get(key);
    }
}
