/*
 * Maps each name to its array position through a HashMap built once in the constructor.
 */
package app.core;

import java.util.HashMap;

/**
 * A fixed list of names with their positions; indexOf gives -1 for a name not in the list.
 */
public class NameTable {
    public final String[] names;
    private final HashMap<String, Integer> positions = new HashMap<>();

    public NameTable(String... names) {
        this.names = names;
        for (int i = 0; i < names.length; i++) {
            // putIfAbsent keeps the first position of a repeated name.
            positions.putIfAbsent(names[i], i);
        }
    }

    public int indexOf(String name) {
        // A null name is never looked up and gives -1.
        Integer position = name == null ? null : positions.get(name);
        return position == null ? -1 : position;
    }
}
