/*
 * Describes the LZW decode filter for a PDF stream. getFilterName gives /LZWDecode, getDecodeParms
 * builds the parameter dictionary, and createDecoder wraps an input stream in an LZW reader. Both
 * getDecodeParms and createDecoder first call updatePredictorDefaults, so the dictionary and the
 * decoder agree on the predictor.
 */
package app.core;

public final class LzwFilter extends PdfEncoder
{
    public boolean earlyChange;
    public boolean hasPredictor;
    public boolean hasColors;
    public boolean hasColumns;
    public boolean hasBitsPerComponent;
    /**
     * Starts at 10 and keeps that value only while no has-flag is set; once any flag is set,
     * updatePredictorDefaults overwrites it on every call.
     */
    public int predictor = 10;
    public int colors = 1;
    public int columns = 1;
    public int bitsPerComponent = 8;

    public LzwFilter() 
    {
        super(2);
    }

    @Override
    public final String getDecodeParms()
    {
        this.updatePredictorDefaults();
        // Predictor 1 needs no parameters, so null is returned. Otherwise /Predictor is always
        // written, and each other entry only when its flag is set: hasColors with colors 3 and
        // earlyChange false gives /Predictor 15 followed by /Colors 3.
        if (this.predictor != 1)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("<<");
            
            StringUtils.appendFormat(sb, "{0} {1}", "/Predictor", predictor);
            if (hasColors)
                StringUtils.appendFormat(sb, "{0} {1}", "/Colors", colors);
            if (hasColumns)
                StringUtils.appendFormat(sb, "{0} {1}", "/Columns", columns);
            if (hasBitsPerComponent)
                StringUtils.appendFormat(sb, "{0} {1}", "/BitsPerComponent", bitsPerComponent);

            sb.append(">>");
            return sb.toString();
        }
        return null;
    }

    @Override
    public final String getFilterName()
    {
        return "/LZWDecode";
    }

    public final void updatePredictorDefaults()
    {
        if (!hasPredictor && !hasColors && !hasBitsPerComponent && !hasColumns)
            return;

        // Fewer than three colors gives predictor 1 in both branches; at three or more,
        // earlyChange picks 14 and otherwise 15.
        if (this.earlyChange)
        {
            if (this.colors < 3)
            {
                this.predictor = 1;
                return;
            }
            this.predictor = 14;
        }
        else
        {
            if (this.colors < 3)
            {
                this.predictor = 1;
                return;
            }
            this.predictor = 15;
        }
    }

    @Override
    // Lzw Filter in stream
    public final DataStream createDecoder(DataStream input)
    {
        this.updatePredictorDefaults();
        // Predictor 1 uses the plain LZW reader. Any other value passes predictor, colors, columns
        // and bitsPerComponent, including their defaults of 1, 1 and 8.
        return (this.predictor == 1)
            ? new LzwInputStream(input)
            : new LzwInputStream(input, this.predictor, this.colors, this.columns, this.bitsPerComponent);
    }
}
