/*
 * Writes text for an Identity-H font. writeStart and writeEnd wrap the output in a PDF hex string,
 * and writeEntries adds the /Encoding entry. writeChar maps each character through the CharMap to
 * a glyph id and writes that id as two hex bytes.
 */
package app.core;

public final class IdentityHEncoder extends PdfEncoder
{
    public CharMap cmap;

    public IdentityHEncoder(CharMap cmap)
    {
        super(4);
        this.cmap = cmap;
    }

    @Override
    public final void writeEnd(PdfWriter writer)
    {
        writer.write(">");
    }

    @Override
    public final void writeEntries(PdfWriter writer)
    {
        writer.writeEntry("/Encoding", "/Identity-H");
    }

    @Override
    public final void writeStart(PdfWriter writer)
    {
        writer.write("<");
    }

    @Override
    public final void writeChar(int charId, int width, PdfWriter writer)
    {
        // Only the low 16 bits of the glyph id are written, high byte first: glyph 300 (0x012C)
        // writes the hex of 0x01 and then the hex of 0x2C.
        int val = this.cmap.getGlyphId(charId);
        byte b = (byte)(val >> 8);
        writer.write(new String(HexUtils.toHexChars(b)));
        b = (byte)val;
        writer.write(new String(HexUtils.toHexChars(b)));
    }
}
