/*
 * Makes a new piece over other text in the same run.
 */
package app.core;

public final class TextSplitter {

    /** A piece of the same run as piece holding text. */
    public static TextPiece createPiece(Piece piece, String text) {
        // piece must be a TextPiece, or the cast throws ClassCastException.
        return new TextPiece(((TextPiece) piece).run, text);
    }
}
