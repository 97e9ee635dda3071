/*
 * transform maps a copy of the path and returns a new region, leaving this region's own path
 * unchanged.
 */
package app.core;

/**
 * The area inside a path (rectangle, path and empty region nodes).
 */
public final class PathRegion extends Region {
    public final Path path;

    public PathRegion(Path path) {
        this.path = path;
    }

    @Override
    public Region transform(Transform transform) {
        Path copy = path.copy();
        copy.transform(transform);
        return new PathRegion(copy);
    }
}
