/*
 * Contract for what line breaking measures: a token's type and its widths.
 */
package app.core;

/**
 * A unit of line breaking: type 0 word, 1 space, 2 line break.
 */
public interface Token {
    int getType();

    double getWidth();

    double getContentWidth();
}
