/*
 * Sets up a WMF's window-to-output mapping once at construction through the inherited map.
 */
package app.core;

/**
 * A WMF's mapping: the window (origin, extent) onto the output bounds, scaled by sx, sy.
 */
public final class WmfSurface extends MetafileSurface {

    public WmfSurface(RectangleF bounds, long origin, RectangleF extent, float sx, float sy) {
        // Passes the window origin and extent size first, then the output top-left and size, then
        // the extra scale.
        map(origin, extent.getSize(), bounds.getLeftTop(), bounds.getSize(), sx, sy);
    }
}
