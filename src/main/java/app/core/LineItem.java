/*
 * A placed line over a slice of tokens. getWidth measures it without trailing non-content tokens,
 * arrange sets its left edge from the alignment, and toElement turns its text pieces into glyph
 * elements from that left edge and the top given by setTop. arrange must run before toElement, or
 * every glyph starts at x 0.
 */
package app.core;

import java.util.List;

/**
 * A line of tokens; drawn as one glyph element per piece of text.
 */
public final class LineItem implements PlacedLine {
    public LineSlice<Object> slice;
    public boolean visible;
    public double top;
    public double left;

    @SuppressWarnings("unchecked")
    public LineItem(LineSlice slice) {
        this.slice = slice;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public Object getContent() {
        return slice;
    }

    @Override
    public void setTop(double top) {
        this.top = top;
    }

    @Override
    public double getTop() {
        return top;
    }

    /** Width without trailing spaces and breaks. */
    public double getWidth() {
        List<Object> tokens = slice.getItems();
        int end = tokens.size();
        // Trailing tokens whose type is not 0 are left out, so they don't shift centred or
        // right-aligned lines; a line made only of them measures 0.
        while (end > 0 && ((Token) tokens.get(end - 1)).getType() != 0) {
            end--;
        }
        double width = 0.0;
        for (int i = 0; i < end; i++) {
            width += ((Token) tokens.get(i)).getWidth();
        }
        return width;
    }

    @Override
    public void arrange(int alignment, double left, double right) {
        double width = getWidth();
        // Alignment 1 centres, 2 right-aligns, anything else left-aligns; e.g. left 0, right 100,
        // width 40 gives 30 centred and 60 right-aligned.
        if (alignment == 1) {
            this.left = left + (right - left - width) / 2.0;
        } else if (alignment == 2) {
            this.left = right - width;
        } else {
            this.left = left;
        }
    }

    @Override
    public Element toElement() {
        TransformedGroup group = new TransformedGroup();
        double x = left;
        for (Object item : slice.getItems()) {
            Token token = (Token) item;
            for (Piece piece : ((Chunk) item).getPieces()) {
                // Only text pieces of type-0 tokens are drawn, but every piece still advances x,
                // so later glyphs land where they were measured.
                if (token.getType() == 0 && piece instanceof TextPiece) {
                    TextPiece text = (TextPiece) piece;
                    group.add(new GlyphElement(text.run.metrics, text.run.brush,
                            FloatMath.packPoint((float) x, (float) top), text.text));
                }
                x += piece.getWidth();
            }
        }
        return group;
    }
}
