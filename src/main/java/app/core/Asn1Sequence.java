/*
 * A SEQUENCE that holds its elements in a raw Vector, casting each back to Asn1Encodable and
 * taking its primitive before use. Encoding writes the elements into a temporary buffer, then
 * wraps that with tag 48 and a DER length. encodedLength sums the same element lengths, so the two
 * agree. Equality and hashing walk the elements in order.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An ASN.1 SEQUENCE (tag 48) of elements.
 */
public class Asn1Sequence extends Asn1Primitive {

    /**
     * Public and untyped: anything added must implement Asn1Encodable, or the casts below throw
     * ClassCastException.
     */
    public Vector elements = new Vector();

    public Asn1Sequence() {
    }

    public Asn1Encodable getObjectAt(int index) {
        return (Asn1Encodable) elements.elementAt(index);
    }

    public int size() {
        return elements.size();
    }

    public Enumeration getObjects() {
        return elements.elements();
    }

    /**
     * A new sequence holding the DER forms of the elements.
     */
    @Override
    public Asn1Primitive toDerObject() {
        // Builds a new sequence rather than converting in place, so the original keeps its own
        // elements.
        Asn1Sequence result = new Asn1Sequence();
        for (Object element : elements) {
            result.elements.addElement(((Asn1Encodable) element).toAsn1Primitive().toDerObject());
        }
        return result;
    }

    /**
     * A new sequence holding the definite-length forms of the elements.
     */
    @Override
    public Asn1Primitive toDlObject() {
        Asn1Sequence result = new Asn1Sequence();
        for (Object element : elements) {
            result.elements.addElement(((Asn1Encodable) element).toAsn1Primitive().toDlObject());
        }
        return result;
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength() throws IOException {
        int length = 0;
        for (Object element : elements) {
            length += ((Asn1Encodable) element).toAsn1Primitive().encodedLength();
        }
        // One tag byte, then the length octets, then the contents; 200 bytes of contents give 1 +
        // 2 + 200 = 203.
        return 1 + Asn1Lengths.lengthOfLength(length) + length;
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        Asn1OutputStream elementOut = new Asn1OutputStream(contents);
        for (Object element : elements) {
            ((Asn1Encodable) element).toAsn1Primitive().encode(elementOut);
        }
        out.writeEncoded(48, contents.toByteArray());
    }

    @Override
    public boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof Asn1Sequence)) {
            return false;
        }
        Asn1Sequence that = (Asn1Sequence) other;
        if (size() != that.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!getObjectAt(i).toAsn1Primitive().asn1Equals(that.getObjectAt(i).toAsn1Primitive())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the size, so an empty sequence hashes to 0, and multiplying by 31 makes
        // element order matter.
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 31 + getObjectAt(i).toAsn1Primitive().hashCode();
        }
        return hash;
    }
}
