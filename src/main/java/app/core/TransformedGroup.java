/*
 * Group element with an optional matrix and an optional clip path; null means that part is not
 * set.
 */
package app.core;

/**
 * An EMF+ group element: its children are mapped by transform (when set) and clipped to clip
 * (when set), which is given in the children's own coordinates.
 */
public class TransformedGroup extends ElementGroup {
    public Transform transform;
    public Path clip;
}
