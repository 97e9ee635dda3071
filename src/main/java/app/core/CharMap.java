/*
 * Maps a character code to a glyph id for a font.
 */
package app.core;

/**
 * A font's character to glyph map.
 */
public interface CharMap {
    int getGlyphId(int charCode);
}
