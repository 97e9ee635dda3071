/*
 * Reports a piece's width and the kind that decides splitting.
 */
package app.core;

/**
 * A measured piece of a token; kind 1 cannot be split.
 */
public interface Piece {
    double getWidth();

    int getKind();
}
