/*
 * Ties an owner to the map its cached values live in; both references are fixed at construction.
 */
package app.core;

import app.chart.CacheOwner;

/**
 * A cache of values for an owner, kept in a CacheMap.
 */
public class CacheBase {
    public final CacheOwner owner;
    public final CacheMap map;

    public CacheBase(CacheOwner owner, CacheMap map) {
        this.owner = owner;
        this.map = map;
    }
}
