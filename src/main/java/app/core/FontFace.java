/*
 * Loads one TrueType face through FontProvider and copies its metrics into public fields once, at
 * construction, so later reads do no I/O. The font and its Unicode cmap stay held for getAdvance
 * and glyphs, which look up glyph ids and code points on demand. Any fontbox IOException becomes
 * an UncheckedIOException.
 */
package app.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import org.apache.fontbox.ttf.CmapLookup;
import org.apache.fontbox.ttf.OS2WindowsMetricsTable;
import org.apache.fontbox.ttf.TrueTypeFont;

/**
 * An installed font file read with fontbox: units per em, hhea ascent and descent, OS/2 win
 * metrics and average width, advances and the glyph index to code point map of its Unicode cmap.
 */
public class FontFace {
    public String familyName;
    public int unitsPerEm;
    public int ascent;
    public int descent;
    /** GDI playback: OS/2 win ascent/descent, hhea ascender/descender, average char width. */
    public WinMetrics winMetrics;
    public WinMetrics lineMetrics;
    public int averageCharWidth;
    public final GlyphTable glyphs = new GlyphTable();
    private final TrueTypeFont font;
    private final CmapLookup cmap;

    /** The installed face of that name, else the first installed face; familyName is the face's own. */
    public FontFace(String familyName) {
        this(FontProvider.find(familyName, true));
    }

    FontFace(TrueTypeFont font) {
        this.font = font;
        try {
            this.cmap = font.getUnicodeCmapLookup(false);
            this.familyName = font.getNaming().getFontFamily();
            this.unitsPerEm = font.getUnitsPerEm();
            this.ascent = font.getHorizontalHeader().getAscender();
            // The hhea descender is negative below the baseline, so it is negated to keep descent
            // positive: -512 becomes 512.
            this.descent = -font.getHorizontalHeader().getDescender();
            OS2WindowsMetricsTable os2 = font.getOS2Windows();
            this.winMetrics = new WinMetrics(os2.getWinAscent(), os2.getWinDescent());
            // Built from the ascent and descent set just above, so those two lines must run first.
            this.lineMetrics = new WinMetrics(ascent, descent);
            this.averageCharWidth = os2.getAverageCharWidth();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Advance of a code point in font units. */
    public int getAdvance(int codePoint) {
        try {
            // The code point goes through the cmap to a glyph id, and the advance of that glyph is
            // returned in font units.
            return font.getAdvanceWidth(cmap.getGlyphId(codePoint));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * An inner class, not a static one, so it can read the enclosing face's cmap.
     */
    public final class GlyphTable {
        /** The glyph's lowest code point, U+FFFD where the cmap maps none to it. */
        public Glyph getGlyph(int index) {
            List<Integer> codes = cmap.getCharCodes(index);
            // Takes the first code in the list.
            return new Glyph(codes != null ? codes.get(0) : 0xFFFD);
        }
    }

    public static final class Glyph {
        public final int codePoint;

        public Glyph(int codePoint) {
            this.codePoint = codePoint;
        }
    }
}
