/*
 * Unit tests for the PDF object writers and the LZW decoder. Each test builds one object, such as
 * a shading pattern, a widget annotation, an Identity-H encoder or an LZW filter, then compares
 * the exact text it writes or the bytes it decodes. LZW input is produced by PDFBox's own encoder,
 * so the decoder is checked against a separate implementation. Every test makes its own PdfContext
 * and writer and shares no state with the others.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.filter.FilterFactory;
import org.junit.Test;

public class CorePdfTest {

    /** LZW bytes made by PDFBox's encoder (EarlyChange 1). */
    private static byte[] lzw(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An empty parameter dictionary means no predictor is applied, so the output is plain LZW
        // data for the decoder to take back.
        FilterFactory.INSTANCE.getFilter(COSName.LZW_DECODE).encode(new ByteArrayInputStream(data), out, new COSDictionary(), 0);
        return out.toByteArray();
    }

    /**
     * Reads a single byte per call until read returns a negative value, which exercises the
     * decoder's one-byte read path.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            out.write(b);
        }
        return out.toByteArray();
    }

    private static DataStream stream(byte[] data) {
        return new DataStream(new ByteArrayInputStream(data));
    }

    @Test
    public void writesShadingPattern() {
        PdfContext context = new PdfContext();
        // The function is created first in the same context and is written as "Function 1 0 R",
        // while the pattern gets "2 0 R"; an empty body is enough because only its reference is
        // written.
        PdfFunction function = new PdfFunction(context) {
            @Override
            public void writeContent(PdfWriter writer) {
            }
        };
        ShadingPattern pattern = new ShadingPattern(context, function, FloatMath.packPoint(0f, 10f),
                FloatMath.packPoint(100f, 10.5f), () -> "/DeviceRGB", new Transform(1, 0, 0, 1, 0, 0));
        PdfWriter writer = new PdfWriter();
        pattern.writeContent(writer);
        // The packed coordinates print without a fraction when they are whole and keep it
        // otherwise, giving "0 10 100 10.5".
        assertEquals("<</Type /Pattern/PatternType 2/Matrix [1 0 0 1 0 0]/Shading<</ShadingType 2/Extend [true true]"
                + "/ColorSpace /DeviceRGB/Coords [0 10 100 10.5]/Function 1 0 R>>>>", writer.toString());
        assertEquals("2 0 R", pattern.getReference());
        List<PdfObject> visited = new ArrayList<>();
        // A pattern with one function yields exactly one object when visited.
        pattern.visit(visited::add);
        assertEquals(1, visited.size());
    }

    @Test
    public void writesWidgetWithReadOnlyFlag() {
        PdfContext context = new PdfContext();
        // The page height 792 flips the rectangle: top 100 and height 50.25 give y from 792 - 100
        // - 50.25 = 641.75 to 792 - 100 = 692, and x runs from 100 to 100 + 200 = 300.
        PageObject page = new PageObject(context, 792f) {
            @Override
            public void writeContent(PdfWriter writer) {
            }
        };
        WidgetAnnotation widget = new WidgetAnnotation() {
            @Override
            public int getFieldType() {
                // Field type 1 is written as "/FT /Tx".
                return 1;
            }

            @Override
            public void writeValue(PdfWriter writer) {
                // Characters outside Latin-1 go out as a UTF-16BE hex string after the FEFF byte
                // order mark, so é becomes 00E9 and 一 becomes 4E00.
                writer.writeTextEntry("/V", "\u00e9\u4e00");
            }
        };
        widget.page = page;
        // The parentheses in the name are escaped with backslashes inside the literal string.
        widget.fieldName = "Name (1)";
        widget.bounds = new RectangleF(100f, 100f, 200f, 50.25f);
        PdfWriter writer = new PdfWriter();
        widget.writeContent(writer);
        assertEquals("<</Type /Annot/Subtype /Widget/P 1 0 R/FT /Tx/F 4/Rect [100 641.75 300 692]"
                + "/T (Name \\(1\\))/V <FEFF00E94E00>>>", writer.toString());
        // /Ff bit 1 is ReadOnly, and it is not kept once readOnly is cleared.
        widget.readOnly = true;
        writer = new PdfWriter();
        widget.writeContent(writer);
        assertEquals(true, writer.toString().contains("/Ff 1/T"));
        widget.readOnly = false;
        writer = new PdfWriter();
        widget.writeContent(writer);
        // With a new writer, leftover text from the read-only run cannot match; once readOnly is
        // false, no /Ff entry is written at all, not even /Ff 0.
        assertEquals(false, writer.toString().contains("/Ff"));
    }

    @Test
    public void identityHWritesGlyphIdsAsHex() {
        // The mapping adds 0x1F00, so 'A' (0x41) becomes 1F41, and 0x10001 gives 0x11F01, which is
        // written as its four low hex digits 1F01.
        IdentityHEncoder encoder = new IdentityHEncoder(c -> c + 0x1f00);
        PdfWriter writer = new PdfWriter();
        // writeEntries writes the /Encoding entry, writeStart opens the hex string and writeEnd
        // closes it around the glyph ids.
        encoder.writeEntries(writer);
        encoder.writeStart(writer);
        encoder.writeChar('A', 0, writer);
        encoder.writeChar(0x10001, 0, writer);
        encoder.writeEnd(writer);
        assertEquals("/Encoding /Identity-H<1F411F01>", writer.toString());
    }

    @Test
    public void lzwFilterParameters() {
        // Without colour settings the parameters request predictor 10; with hasColors set and 3
        // colours they request 15 with /Colors 3, and with one colour no parameters are written.
        LzwFilter filter = new LzwFilter();
        assertEquals("/LZWDecode", filter.getFilterName());
        assertEquals("<</Predictor 10>>", filter.getDecodeParms());
        filter.hasColors = true;
        filter.colors = 3;
        assertEquals("<</Predictor 15/Colors 3>>", filter.getDecodeParms());
        filter.colors = 1;
        assertNull(filter.getDecodeParms());
    }

    @Test
    public void lzwDecodesSpecExampleAndLongData() throws IOException {
        // The example of the PDF reference, section 3.3.3.
        byte[] example = {(byte) 0x80, 0x0B, 0x60, 0x50, 0x22, 0x0C, 0x0C, (byte) 0x85, 0x01};
        LzwFilter filter = new LzwFilter();
        filter.hasColors = true;
        assertArrayEquals(new byte[] {45, 45, 45, 45, 45, 65, 45, 45, 45, 66},
                readAll(filter.createDecoder(stream(example))));

        // Enough codes for every width from 9 to 12 bits and a table reset.
        byte[] data = new byte[60000];
        // The fixed seed makes the data the same on every run, and the random bound of 1 to 20
        // letters mixes repetitive stretches with varied ones.
        Random random = new Random(1);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ('a' + random.nextInt(random.nextInt(20) + 1));
        }
        LzwInputStream in = new LzwInputStream(stream(lzw(data)));
        // The buffer is ten bytes larger than the data, so extra decoded bytes would show up in n
        // instead of being cut off.
        byte[] buffer = new byte[data.length + 10];
        int n = 0;
        // Reads in chunks until read returns 0 or -1, which exercises the array read path; a call
        // may return fewer bytes than requested.
        for (int r; (r = in.read(buffer, n, buffer.length - n)) > 0; ) {
            n += r;
        }
        assertEquals(data.length, n);
        assertArrayEquals(data, java.util.Arrays.copyOf(buffer, n));
    }

    @Test
    public void lzwUndoesPredictors() throws IOException {
        // PNG rows of 3 bytes (one RGB pixel) through the filter: None, Up, Paeth.
        LzwFilter filter = new LzwFilter();
        filter.hasColors = true;
        filter.colors = 3;
        // Each row is a filter byte followed by 3 bytes. Up adds the row above: 1+10=11. Paeth for
        // the first byte has left 0, up 11 and upper-left 0, so p=11 and up is closest, giving
        // 1+11=12. The next byte has p=12+21-11=22, up 21 is closest, giving 2+21=23.
        byte[] png = {0, 10, 20, 30, 2, 1, 1, 1, 4, 1, 2, 3};
        assertArrayEquals(new byte[] {10, 20, 30, 11, 21, 31, 12, 23, 34},
                readAll(filter.createDecoder(stream(lzw(png)))));

        // Gray rows of 3 pixels: Sub then Average.
        byte[] rows = {1, 10, 5, 5, 3, 2, 4, 6};
        assertArrayEquals(new byte[] {10, 15, 20, 7, 15, 23},
                readAll(new LzwInputStream(stream(lzw(rows)), 12, 1, 3, 8)));

        // TIFF predictor 2: 8-bit samples of two colours and 4-bit samples, each row on its own.
        byte[] tiff = {10, 100, 5, (byte) 200, 1, 1, 7, 7, 0, 0, 0, 0};
        // Each sample adds the previous sample of the same colour in its row: 10+5=15,
        // 100+200=300, which wraps to 44, then 16 and 45. The second row starts again from 7 and
        // does not carry 45 over.
        assertArrayEquals(new byte[] {10, 100, 15, 44, 16, 45, 7, 7, 7, 7, 7, 7},
                readAll(new LzwInputStream(stream(lzw(tiff)), 2, 2, 3, 8)));
        byte[] nibbles = {0x1f, 0x22};
        // With 4-bit samples and two per row, the nibbles of 0x1f give 1 and 1+15=16, which wraps
        // to 0, so 0x10; 0x22 gives 2 and 2+2=4, so 0x24.
        assertArrayEquals(new byte[] {0x10, 0x24}, readAll(new LzwInputStream(stream(lzw(nibbles)), 2, 1, 2, 4)));
    }
}
