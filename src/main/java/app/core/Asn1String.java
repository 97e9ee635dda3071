/*
 * ASN.1 types with text contents expose that text through getString.
 */
package app.core;

/**
 * An ASN.1 value that reads as text.
 */
public interface Asn1String {
    String getString();
}
