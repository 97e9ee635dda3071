package app.core;

/**
 * The colour space data a resource carries.
 */
public class ColorSpaceData {
}
