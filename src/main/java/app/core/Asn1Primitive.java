/*
 * The base for encodable ASN.1 values. Equality goes through asn1Equals, and the DER and
 * definite-length conversions return this by default; constructed types such as Asn1Sequence
 * override them.
 */
package app.core;

import java.io.IOException;

/**
 * An ASN.1 value in its encodable form: tag, length and contents.
 */
public abstract class Asn1Primitive implements Asn1Encodable {

    public abstract boolean asn1Equals(Asn1Primitive other);

    /**
     * True for types whose contents are other encodings, as Asn1Sequence returns.
     */
    public abstract boolean isConstructed();

    /**
     * The length of the whole encoding: tag, length octets and contents.
     */
    public abstract int encodedLength() throws IOException;

    public abstract void encode(Asn1OutputStream out) throws IOException;

    /**
     * The DER form; a primitive value is its own.
     */
    public Asn1Primitive toDerObject() {
        return this;
    }

    /**
     * The definite-length form; a primitive value is its own.
     */
    public Asn1Primitive toDlObject() {
        return this;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then compares structure; subclasses must keep hashCode consistent
        // with asn1Equals.
        return this == other || (other instanceof Asn1Primitive && asn1Equals((Asn1Primitive) other));
    }

    @Override
    public abstract int hashCode();
}
