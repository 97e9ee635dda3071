package app.core;

/**
 * Stand-in for the host's font files: every face has the same fixed metrics (2048 units per em,
 * ascent 1854, descent 434, every advance half an em) and maps glyph index n to code point n.
 */
public class FontFace {
    public String familyName;
    public int unitsPerEm = 2048;
    public int ascent = 1854;
    public int descent = 434;
    public int advanceWidth = 1024;
    /** GDI playback: OS/2 win ascent/descent, hhea ascender/descender, average char width. */
    public WinMetrics winMetrics = new WinMetrics(ascent, descent);
    public WinMetrics lineMetrics = new WinMetrics(ascent, descent);
    public int averageCharWidth = advanceWidth;
    public final GlyphTable glyphs = new GlyphTable();

    public FontFace(String familyName) {
        this.familyName = familyName;
    }

    /** Advance of a code point in font units. */
    public int getAdvance(int codePoint) {
        return advanceWidth;
    }

    public static final class GlyphTable {
        public Glyph getGlyph(int index) {
            return new Glyph(index);
        }
    }

    public static final class Glyph {
        public final int codePoint;

        public Glyph(int codePoint) {
            this.codePoint = codePoint;
        }
    }
}
