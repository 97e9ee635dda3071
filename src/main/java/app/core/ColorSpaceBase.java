/*
 * Holds a colour space's type code and component count, both fixed at construction; subclasses map
 * component values to normalised form.
 */
package app.core;

/**
 * A colour space with a type (as java.awt.color.ColorSpace: 6 GRAY, 10 + n for n colours) and a
 * number of components.
 */
public abstract class ColorSpaceBase {

    public final int type;
    public final int numComponents;

    public ColorSpaceBase(int type, int numComponents) {
        this.type = type;
        this.numComponents = numComponents;
    }

    /**
     * The colour value as three normalised components.
     */
    public abstract float[] normalizeColorValue(float[] values);
}
