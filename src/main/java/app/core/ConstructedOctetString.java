/*
 * Holds a sequence's encoded contents and parses them into elements only when a caller needs them.
 * getObjectAt, size, toDerObject and toDlObject first parse the stored bytes into the inherited
 * elements vector. getObjects instead walks the bytes without storing anything. While the bytes
 * are still held, encodedLength and encode use them as they are. A non-null data field means the
 * bytes are not yet parsed, and expandData sets it to null so parsing happens once.
 */
package app.core;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A sequence that keeps its encoded contents and parses them into elements on first access.
 */
public final class ConstructedOctetString extends Asn1Sequence {

    /**
     * The encoded contents, or null once they have been parsed into elements.
     */
    public byte[] data;

    public ConstructedOctetString(byte[] data) {
        this.data = data;
    }

    @Override
    public synchronized Asn1Encodable getObjectAt(int objectNumber) {
        if (this.data != null) {
            expandData();
        }
        return (Asn1Encodable)this.elements.elementAt(objectNumber);
    }

    @Override
    public Asn1Primitive toDerObject() {
        if (this.data != null) {
            expandData();
        }
        return super.toDerObject();
    }

    @Override
    public Asn1Primitive toDlObject() {
        if (this.data != null) {
            expandData();
        }
        return super.toDlObject();
    }

    @Override
    public synchronized int size() {
        if (this.data != null) {
            expandData();
        }
        return super.size();
    }

    @Override
    public synchronized Enumeration getObjects() {
        if (this.data == null) {
            return super.getObjects();
        }
        // Each call parses the bytes afresh from offset 0 and leaves both data and elements
        // unchanged.
        return new EncodedEnumeration(this.data, 0);
    }
    
    @Override
    public int encodedLength() throws IOException {
        if (this.data != null) {
            // Counts the tag byte, the length octets and the contents, so the size is known
            // without parsing.
            return 1 + Asn1Lengths.lengthOfLength(this.data.length) + this.data.length;
        }
        return super.toDerObject().encodedLength();
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        if (this.data != null) {
            // 48 is 0x30, the constructed SEQUENCE tag, so the held bytes are written back
            // unchanged as the contents.
            out.writeEncoded(48, this.data);
        }
        else {
            super.toDerObject().encode(out);
        }
    }

    public void expandData() {
        EncodedEnumeration parsed = new EncodedEnumeration(data, 0);
        while (parsed.hasMoreElements()) {
            this.elements.addElement(parsed.nextElement());
        }
        // Clearing data marks the parse as done; every caller in this class checks data first, so
        // elements are appended only once.
        this.data = null;
    }
}
