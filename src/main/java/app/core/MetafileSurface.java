/*
 * Keeps the current window-to-viewport transform, which map rebuilds from packed origins and
 * sizes.
 */
package app.core;

/**
 * Maps a metafile's logical coordinates (its window) onto the output (the viewport).
 */
public abstract class MetafileSurface {
    public Transform transform = new Transform();

    public Transform getTransform() {
        return transform;
    }

    /** Maps the window (origin, size) onto the viewport (origin, size), then scales by sx, sy. */
    protected void map(long windowOrigin, long windowSize, long viewportOrigin, long viewportSize,
                       float sx, float sy) {
        RectangleF window = new RectangleF(windowOrigin, windowSize);
        RectangleF viewport = new RectangleF(viewportOrigin, viewportSize);
        // An empty window or viewport falls back to the identity, so no mapping is built from a
        // zero size; the sx, sy scale is applied in both cases.
        if (window.isEmpty() || viewport.isEmpty()) {
            transform = new Transform();
        } else {
            transform = Transform.fromRects(window, viewport);
        }
        transform.scale(sx, sy, 1);
    }
}
