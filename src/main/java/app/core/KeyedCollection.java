/*
 * Adds nothing to HashDictionary; caseSensitive goes straight to it.
 */
package app.core;

/**
 * A String-keyed collection in insertion order.
 */
public class KeyedCollection<V> extends HashDictionary<V> {

    public KeyedCollection(boolean caseSensitive) {
        super(caseSensitive);
    }
}
