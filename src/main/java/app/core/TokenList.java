/*
 * Ordered list of pieces that token subclasses fill; add keeps insertion order.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Pieces gathered into one token.
 */
public class TokenList {
    public final List<Piece> pieces = new ArrayList<>();

    public void add(Piece piece) {
        pieces.add(piece);
    }
}
