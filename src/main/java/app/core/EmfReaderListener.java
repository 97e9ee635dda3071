/*
 * Callback that EmfParser.flushPending calls on each listener at every flush, even when there was
 * nothing to merge.
 */
package app.core;

/**
 * Told when the EMF reader's output has been merged into the parse result.
 */
public interface EmfReaderListener {
    void onComplete();
}
