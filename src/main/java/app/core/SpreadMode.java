/*
 * Three ways a gradient fills past its ends: pad, reflect or repeat.
 */
package app.core;

/**
 * How a gradient continues beyond its bounds.
 */
public enum SpreadMode {
    PAD,
    REFLECT,
    REPEAT
}
