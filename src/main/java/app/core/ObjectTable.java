/*
 * Keeps one map per object kind while letting an id hold at most one object across all kinds. put
 * clears the id from every map before storing, so get can search the kinds in a fixed order and
 * return the first non-null hit.
 */
package app.core;

/**
 * The EMF+ object table (ids 0-63, one object per id whatever its kind), kept per kind.
 */
public final class ObjectTable {
    public ObjectMap brushes = new ObjectMap();
    public ObjectMap pens = new ObjectMap();
    public ObjectMap paths = new ObjectMap();
    public ObjectMap regions = new ObjectMap();
    public ObjectMap images = new ObjectMap();
    public ObjectMap fonts = new ObjectMap();
    public ObjectMap formats = new ObjectMap();
    public ObjectMap attributes = new ObjectMap();
    public ObjectMap caps = new ObjectMap();

    /**
     * A fresh array on each call, listing the kinds in the order get searches them.
     */
    private ObjectMap[] all() {
        return new ObjectMap[]{brushes, pens, paths, regions, images, fonts, formats, attributes, caps};
    }

    /** The object of any kind in slot id, or null. */
    public Object get(int id) {
        for (ObjectMap map : all()) {
            Object value = map.get(id);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** Puts value into map, dropping whatever else held the id. */
    public void put(ObjectMap map, int id, Object value) {
        // Clearing every kind, the target map included, is what keeps an id unique across kinds.
        for (ObjectMap other : all()) {
            other.remove(id);
        }
        map.put(id, value);
    }
}
