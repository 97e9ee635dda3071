/*
 * A window of count items from offset over a shared list; getItems returns a subList view, so it
 * follows later list changes and throws when offset plus count exceeds the size.
 */
package app.core;

import java.util.List;

/**
 * A line's share of a token list: count items from offset.
 */
public final class LineSlice<T> {
    public List<T> items;
    public int offset;
    public int count;

    public LineSlice(List<T> items) {
        this.items = items;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getItems() {
        return items.subList(offset, offset + count);
    }
}
