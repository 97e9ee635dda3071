package app.core;

import java.util.Collection;
import java.util.List;

/**
 * Thin wrappers over Collection.addAll and List.add; add takes a raw List, so callers bypass
 * generic type checks.
 */
public final class CollectionUtils {

    public static <T> void addAll(Collection<T> target, Collection<? extends T> items) {
        target.addAll(items);
    }

    @SuppressWarnings("unchecked")
    public static void add(List list, Object item) {
        list.add(item);
    }
}
