package app.core;

/**
 * Runs when a keyword token matches or misses.
 */
public interface TokenAction {
}
