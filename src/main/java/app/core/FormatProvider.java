/*
 * Implementers return the CultureInfo that formatting and parsing code uses.
 */
package app.core;

/**
 * Something that supplies the culture used to format or parse text.
 */
public interface FormatProvider {

    CultureInfo toCultureInfo();
}
