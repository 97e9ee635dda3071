/*
 * Stores objects by position; get throws IndexOutOfBoundsException outside the list.
 */
package app.chart;

import java.util.ArrayList;
import java.util.List;

public class ObjectTable {
    public final List<Object> items = new ArrayList<>();

    public Object get(int index) {
        return items.get(index);
    }
}
