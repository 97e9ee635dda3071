/*
 * Extends LinkedHashMap with optional case folding: when caseSensitive is false, put, get and
 * containsKey lower-case String keys with Locale.ROOT, so the lower-case form is what gets stored.
 * It can also be iterated over its entries directly.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A String-keyed map in insertion order; unless case sensitive, keys differing only in case are
 * one key. count is the number of entries.
 */
public class HashDictionary<V> extends LinkedHashMap<String, V> implements Iterable<Map.Entry<String, V>> {

    public final boolean caseSensitive;
    public int count;

    public HashDictionary(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    @Override
    public V put(String key, V value) {
        // put("Key", 1) then put("KEY", 2) leaves one entry under "key" with value 2 and returns
        // 1; count is refreshed only here, after each put.
        V old = super.put(keyOf(key), value);
        count = size();
        return old;
    }

    @Override
    public V get(Object key) {
        // Keys that are not Strings are looked up unchanged.
        return super.get(key instanceof String ? keyOf((String) key) : key);
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key instanceof String ? keyOf((String) key) : key);
    }

    @Override
    public Iterator<Map.Entry<String, V>> iterator() {
        return new EntryIterator<>(entrySet().iterator());
    }

    private String keyOf(String key) {
        // Locale.ROOT keeps the folding the same under any default locale, so "TITLE" always
        // becomes "title".
        return caseSensitive ? key : key.toLowerCase(Locale.ROOT);
    }

    /**
     * Iterates the entries of a dictionary.
     */
    public static final class EntryIterator<V> implements Iterator<Map.Entry<String, V>> {

        private final Iterator<Map.Entry<String, V>> entries;

        public EntryIterator(Iterator<Map.Entry<String, V>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Map.Entry<String, V> next() {
            return entries.next();
        }
    }
}
