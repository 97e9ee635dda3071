/*
 * Writes a PDF widget annotation dictionary for a form field. This class writes the common
 * entries, and subclasses supply the field type code and the value entries, which writeValue adds
 * just before the dictionary closes. page and bounds must be set before writing, because /P and
 * /Rect read them.
 */
package app.core;

public abstract class WidgetAnnotation extends PdfObject
{
    public boolean readOnly;
    public int flags;
    public PageObject page;
    public String fieldName;
    public RectangleF bounds;

    protected WidgetAnnotation()
    {
        super(0);
    }
    
    @Override
    public final void writeContent(PdfWriter writer)
    {
        writer.write("<<");
            writer.writeEntry("/Type", "/Annot");
            writer.writeEntry("/Subtype", "/Widget");
            writer.writeEntry("/P", this.page.getReference());
            
            String fieldType = null;
            // Codes 0 to 3 map to the button, text, choice and signature field types. Any other
            // code throws before /FT is written, after part of the dictionary has already gone
            // out.
            switch (this.getFieldType())
            {
                case 0: fieldType = "/Btn"; break;
                case 1: fieldType = "/Tx"; break;
                case 2: fieldType = "/Ch"; break;
                case 3: fieldType = "/Sig"; break;
                default : throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
            }
            writer.writeEntry("/FT", fieldType);
            
            // 4 is the Print bit of the PDF annotation flags.
            writer.writeIntEntry("/F", 4);
                
            float x = this.bounds.x;
            // PDF puts the origin at the bottom left, so y is the page height minus the bounds'
            // bottom. Page height 792 and bottom 150 give y = 642, and with height 50 the
            // rectangle runs from 642 to 692.
            float y = (this.page.height - this.bounds.getBottom());
            float w = this.bounds.width;
            float h = this.bounds.height;
            writer.write("/Rect");
            writer.write(" ");
            writer.write("[");
            writer.writeNumber(x);
            writer.write(" ");
            writer.writeNumber(y);
            writer.write(" ");
            writer.writeNumber(x + w);
            writer.write(" ");
            writer.writeNumber(y + h);
            writer.write("]");
            
            // The ReadOnly bit (/Ff bit 1) joins the other flags for this write only, so it
            // follows readOnly on every write.
            int flags = this.flags | getNoEditFlag();
            // /Ff is left out when no bits are set, as for a writable field with flags 0.
            boolean useFlags = flags != 0;
            if (useFlags)
                writer.writeIntEntry("/Ff", flags);
                
            writer.writeTextEntry("/T", this.fieldName);
            this.writeValue(writer);
        writer.write(">>");
    }
    
    /**
     * Non-final, so a subclass can supply its own bit in place of the ReadOnly bit.
     */
    public int getNoEditFlag()
    {
        return this.readOnly ? 1 : 0;
    }
    
    public abstract int getFieldType();
    public abstract void writeValue(PdfWriter writer);
}
