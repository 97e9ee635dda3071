/*
 * Exposes a token as its list of measured pieces for layout.
 */
package app.core;

import java.util.List;

/**
 * A token made of measured pieces.
 */
public interface Chunk {
    List<Piece> getPieces();
}
