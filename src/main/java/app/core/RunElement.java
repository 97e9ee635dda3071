package app.core;

/**
 * A token of a run.
 */
public interface RunElement {
}
