/*
 * Token built from pieces, serving as a run element, token and chunk at once; its width is the sum
 * of its pieces' widths, and getType returns the type given at construction.
 */
package app.core;

import java.util.List;

/**
 * A token of pieces, such as one part of a word split to fit a line.
 */
public class SplitTokenList extends TokenList implements RunElement, Token, Chunk {
    public int type;

    public SplitTokenList(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public double getWidth() {
        double width = 0.0;
        // Summed afresh on each call, so pieces added later count; an empty list gives 0.
        for (Piece piece : pieces) {
            width += piece.getWidth();
        }
        return width;
    }

    @Override
    public double getContentWidth() {
        return getWidth();
    }

    @Override
    public List<Piece> getPieces() {
        // Returns the live list, so a caller that adds to it changes this token's width.
        return pieces;
    }
}
