/*
 * Owns the object table, created empty with each player.
 */
package app.core;

/**
 * Plays a metafile; holds the GDI object table the records create objects in.
 */
public final class MetafilePlayer {
    public ObjectTable objects = new ObjectTable();
}
