/*
 * Writes a PDF shading pattern dictionary (PatternType 2) whose inline /Shading is an axial
 * shading extended at both ends. The shading gives the color space name, the coordinates and a
 * reference to the function. visit passes the visitor on to that function, so the object behind
 * /Function is reached as well.
 */
package app.core;

public final class ShadingPattern extends PdfObject
{
    public PdfFunction function;
    public long startX = 0;
    public long startY = 0;
    public PdfColorSpace colorSpace;
    public Transform matrix;
    
    public ShadingPattern(PdfContext parent, PdfFunction function, long startX, long startY, PdfColorSpace colorSpace, Transform matrix)
    {
        super(parent);
        this.function = function;
        this.startX = startX;
        this.startY = startY;
        this.colorSpace = colorSpace;
        this.matrix = matrix;
    }
    
    @Override
    public final void writeContent(PdfWriter writer)
    {
        writer.write("<<");
            writer.writeEntry("/Type", "/Pattern");
            writer.writeIntEntry("/PatternType", 2);
                
            // /Matrix is written only when a transform is set; without it, PDF's default identity
            // matrix applies.
            if (this.matrix != null)
            {
                writer.write("/Matrix");
                writer.write(" ");
                writer.write("[");
                writer.writeMatrix(this.matrix);
                writer.write("]");
            }
            
            writer.write("/Shading");
            writer.write("<<");
                writer.writeIntEntry("/ShadingType", 2); // Axial
                writer.write("/Extend");
                writer.write(" ");
                writer.writeBooleans(new boolean[] { true, true });
                writer.writeEntry("/ColorSpace", colorSpace.getName());
                
                // Each long holds two floats: its low 32 bits are read as a float bit pattern, and
                // FloatMath.highFloat supplies the other. With /Coords laid out as x0 y0 x1 y1,
                // startX gives the first point and startY the second.
                float[] coords = new float[] { 
                    Float.intBitsToFloat((int)this.startX), FloatMath.highFloat(this.startX), 
                    Float.intBitsToFloat((int)this.startY), FloatMath.highFloat(this.startY) 
                };
                writer.write("/Coords");
                writer.write(" ");
                writer.writeFloats(coords);
                
                writer.writeEntry("/Function", this.function.getReference());
            writer.write(">>");
        writer.write(">>");
    }
    
    @Override
    public final void visit(PdfVisitor visitor)
    {
        this.function.accept(visitor);
    }
}
