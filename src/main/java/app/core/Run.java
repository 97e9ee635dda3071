/*
 * Exposes a run's token list and its TextRun.
 */
package app.core;

import java.util.List;

/**
 * A paragraph of text in one format, broken into tokens.
 */
public interface Run {
    List<RunElement> getTokens();

    TextRun getTextRun();
}
