/*
 * Carries six float mapping values as plain public fields; nothing here checks or derives them.
 */
package app.core;

/**
 * The mapping values of an EMF header: the picture's left/top (boundsX/Y) and size (frameX/Y) in
 * logical units, and the output size in pixels (deviceX/Y).
 */
public final class EmfHeader {
    public float boundsX;
    public float boundsY;
    public float frameX;
    public float frameY;
    public float deviceX;
    public float deviceY;
}
