package app.core;

/**
 * A clip or fill region (EmfPlusRegion node tree).
 */
public abstract class Region {

    /** A copy mapped by transform. */
    public abstract Region transform(Transform transform);
}
