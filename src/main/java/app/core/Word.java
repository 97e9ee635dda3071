/*
 * A token holding exactly one TextPiece for its text, typed 0, 1 or 2 as TextRun assigns.
 */
package app.core;

/**
 * A word, space run or line break of a text run, as one text piece.
 */
public final class Word extends SplitTokenList {

    public Word(int type, TextRun run, String text) {
        super(type);
        // The text is measured here, because TextPiece computes its width when it is constructed.
        pieces.add(new TextPiece(run, text));
    }
}
