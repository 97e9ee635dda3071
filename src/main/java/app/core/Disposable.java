/*
 * Lets an owner release held resources explicitly by calling dispose().
 */
package app.core;

/**
 * Something holding resources to release.
 */
public interface Disposable {
    void dispose();
}
