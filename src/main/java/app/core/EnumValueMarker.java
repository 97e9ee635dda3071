package app.core;

/**
 * Marks errors about enum values.
 */
public interface EnumValueMarker {
}
