/*
 * A .rels entry. copy makes a new object with the same strings and flag; strings are immutable, so
 * the two share nothing mutable.
 */
package app.core;

/**
 * One relationship of a package part (.rels entry).
 */
public final class Relationship {

    public String id;
    public String type;
    public String target;
    public boolean external;

    public Relationship(String id, String type, String target, boolean external) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.external = external;
    }

    public Relationship copy() {
        return new Relationship(id, type, target, external);
    }
}
