package app.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * A growable list of strings read by index; getString throws for an index out of range.
 */
public class StringColumn {
    public final List<String> values = new ArrayList<>();

    public String getString(int index) {
        return values.get(index);
    }
}
