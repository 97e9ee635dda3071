/*
 * A LinkedHashMap whose only addition is a constructor taking an initial capacity.
 */
package app.core;

import java.util.LinkedHashMap;

/**
 * A map kept in insertion order.
 */
public class CacheMap extends LinkedHashMap<Object, Object> {
    public CacheMap(int capacity) {
        super(capacity);
    }
}
