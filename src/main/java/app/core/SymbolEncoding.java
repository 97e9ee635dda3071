/*
 * A single-byte encoding in which every code is one byte. toText decodes through code page 1252,
 * while toUnicode shifts each byte into a fixed range.
 */
package app.core;

public final class SymbolEncoding extends ByteEncoding
{
    // constructors
    public SymbolEncoding()
    {
        super(1);
    }

    @Override
    public final int getCharSize(int charCode)
    {
        return 1;
    }

    @Override
    public final String toText(byte[] buffer)
    {
        return CodePageEncoding.forCodePage(1252).decode(buffer);
    }

    @Override
    public final String toUnicode(byte[] buffer)
    {
        StringBuilder output = new StringBuilder(buffer.length);
        // Each unsigned byte is added to 61440 (0xF000), so 0x41 becomes U+F041. The & 0xff keeps
        // bytes above 127 from going negative, so they map to U+F080 through U+F0FF.
        for (int i = 0; i < buffer.length; i++)
            output.append((char)((buffer[i] & 0xff) + 61440));
        
        return output.toString();
    }    
}
