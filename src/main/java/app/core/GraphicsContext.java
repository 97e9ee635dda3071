/*
 * Holds the font provider that GDI playback uses to find faces.
 */
package app.core;

/**
 * What the host gives GDI playback: its fonts.
 */
public final class GraphicsContext {
    public FontProvider fontProvider = new FontProvider();
}
