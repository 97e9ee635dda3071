package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A word, space run or line break of a text run, as one text piece.
 */
public final class Word implements RunElement, Token, Chunk {
    public int type;
    public final List<Piece> pieces = new ArrayList<>();

    public Word(int type, TextRun run, String text) {
        this.type = type;
        pieces.add(new TextPiece(run, text));
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public double getWidth() {
        double width = 0.0;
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
        return pieces;
    }
}
