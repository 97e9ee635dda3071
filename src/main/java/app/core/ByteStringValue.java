/*
 * Wraps a byte array as a primitive, non-constructed ASN.1 string value. encode writes the bytes
 * under tag 27, and encodedLength predicts the size of that output. getString and toString render
 * the bytes as text through ByteStrings. Equality and hashing both use the array contents, so two
 * instances with equal bytes act as the same key.
 */
package app.core;

import java.io.IOException;

public final class ByteStringValue extends Asn1Primitive implements Asn1String 
{
    public final byte[] data;

    public ByteStringValue(byte[] data)
    {
        // Stores the caller's array itself, so later changes to that array change this value, its
        // encoding and its hash.
        this.data = data;
    }

    @Override
    public final int encodedLength()
    {
        // The encoded length is one tag byte, the length field and the data. 10 bytes give 1 +
        // lengthOfLength(10) + 10.
        return 1 + Asn1Lengths.lengthOfLength(data.length) + data.length;
    }  

    @Override
    public final void encode(Asn1OutputStream output) throws IOException
    {
        output.writeEncoded(27, data);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final String getString()
    {
        return ByteStrings.fromByteArray(this.data);
    }

    @Override
    public final String toString()
    {
        return this.getString();
    }

    @Override
    public final boolean asn1Equals(Asn1Primitive obj)
    {
        if (!(obj instanceof ByteStringValue))
            return false;

        ByteStringValue other = (ByteStringValue)obj;
        return ByteArrays.areEqual(data, other.data);
    }
    
    @Override
    public final int hashCode()
    {
        // Hashes the content, which matches asn1Equals.
        return ByteArrays.hash(this.data);
    }
}
