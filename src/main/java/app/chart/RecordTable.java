/*
 * Holds the indexed tables an import refers to by number: element records, qualified names and
 * strings.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The element records, qualified names and strings of an import.
 */
public class RecordTable {
    public final List<ElementRecord> elements = new ArrayList<>();
    public final List<QualifiedName> names = new ArrayList<>();
    public final List<String> strings = new ArrayList<>();

    /**
     * The record at index, or null when there is none.
     */
    public ElementRecord element(int index) {
        // A negative or too large index gives null here, whereas string throws
        // IndexOutOfBoundsException.
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    public String string(int index) {
        return strings.get(index);
    }
}
