/*
 * A single flag entry; enabled starts false until it is set.
 */
package app.core;

/**
 * An effect entry of a brush, drawn only when enabled.
 */
public class FillEffect {
    public boolean enabled;
}
