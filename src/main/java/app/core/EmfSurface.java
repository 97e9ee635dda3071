/*
 * Passes its three packed long values straight to MetafileSurface.map, with the remaining
 * arguments fixed at 0L, 1f and 1f.
 */
package app.core;

/**
 * An EMF's mapping: the picture (left/top, size in logical units) onto an output of device
 * pixels placed at 0, 0.
 */
public final class EmfSurface extends MetafileSurface {

    public EmfSurface(long bounds, long frame, long device) {
        map(bounds, frame, 0L, device, 1f, 1f);
    }
}
