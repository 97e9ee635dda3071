/*
 * volatile makes a stop set from another thread visible to the parser.
 */
package app.core;

/**
 * Settings shared with a running parser; stopRequested asks it to stop at the next record.
 */
public final class ParserConfig {
    public volatile boolean stopRequested;
}
