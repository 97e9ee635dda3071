package app.core;

import java.io.IOException;

public final class ByteStringValue extends EncodedValue implements StringValue 
{
    public final byte[] data;

    public ByteStringValue(byte[] data)
    {
        this.data = data;
    }

    @Override
    public final int getEncodedLength()
    {
        // The encoded length is one tag byte, the length field and the data. 10 bytes give 1 +
        // lengthSize(10) + 10.
        return 1 + LengthUtils.lengthSize(data.length) + data.length;
    }  

    @Override
    public final void encode(ValueOutput output) throws IOException
    {
        // Encoded under tag 27.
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
        return ByteStrings.toText(this.data);
    }

    @Override
    public final String toString()
    {
        return this.getString();
    }

    @Override
    public final boolean valueEquals(EncodedValue obj)
    {
        if (!(obj instanceof ByteStringValue))
            return false;

        ByteStringValue other = (ByteStringValue)obj;
        return ByteArrays.contentEquals(data, other.data);
    }
    
    @Override
    public final int hashCode()
    {
        // Hashes the content, which matches valueEquals.
        return ByteArrays.hash(this.data);
    }
}
