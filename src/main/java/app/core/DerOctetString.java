/*
 * Wraps a byte array as a primitive value. Equality and the hash depend on the bytes' contents,
 * and getString and toString render them through ByteStrings. The encoding is one tag byte, the
 * length octets and the raw bytes.
 */
package app.core;

import java.io.IOException;

public class DerOctetString extends Asn1Primitive implements Asn1String {

    public final byte[] octets;
    
    public DerOctetString(byte[] octets)
    {
        this.octets = octets;
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive other) {
        if (!(other instanceof DerOctetString)) {
            return false;
        }
        DerOctetString that = (DerOctetString) other;
        return ByteArrays.areEqual(this.octets, that.octets);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(this.octets);
    }

    @Override
    public final String getString()
    {
        return ByteStrings.fromByteArray(this.octets);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final int encodedLength()
    {
        return 1 + Asn1Lengths.lengthOfLength(this.octets.length) + this.octets.length;
    }

    @Override
    public final void encode(Asn1OutputStream out) throws IOException
    {
        // Writes the bytes under tag value 22; the single tag byte is the 1 counted in
        // encodedLength.
        out.writeEncoded(22, this.octets);
    }

    @Override
    public String toString() {
        return this.getString();
    }
}
