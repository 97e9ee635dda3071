package app.core;

/**
 * Owns document parts.
 */
public class PartOwner {
}
