/*
 * Wraps a HashMap from object id to object; get and remove give null when nothing is stored under
 * the id.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * EMF+ objects of one kind by object id.
 */
public final class ObjectMap {
    public final Map<Integer, Object> items = new HashMap<>();

    public Object get(int id) {
        return items.get(id);
    }

    public void put(int id, Object value) {
        items.put(id, value);
    }

    public Object remove(int id) {
        return items.remove(id);
    }
}
