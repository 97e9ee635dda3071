/*
 * Builds EMF+ record streams byte by byte, wraps them in one EMF comment record and plays them
 * through EmfParser, then inspects the elements that reach the render target. Records collects a
 * record's payload in data between begin and end, and end writes the header and then the payload
 * to out, so calls must follow begin, field writers, end. The tests cover drawing records, object
 * records including one split over two records, transform, clip and container state, and text
 * layout measured against FontMetrics.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chart.SolidPaint;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToDoubleFunction;
import org.junit.Test;

public class EmfPlusRecordParserTest {

    /** EMF+ records as the format lays them out: Type u16, Flags u16, Size u32, DataSize u32, data (little-endian). */
    static final class Records {
        /**
         * Finished records, each a 12-byte header followed by its payload, in the order end was
         * called.
         */
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * Payload of the record being built; begin replaces it, and end also uses it briefly as
         * scratch space for the header.
         */
        ByteArrayOutputStream data;
        int type;
        int flags;

        Records begin(int type, int flags) {
            this.type = type;
            this.flags = flags;
            data = new ByteArrayOutputStream();
            return this;
        }

        /**
         * ByteArrayOutputStream keeps only the low byte of each value.
         */
        Records b(int... values) {
            for (int v : values) {
                data.write(v);
            }
            return this;
        }

        /**
         * Little-endian: 0x1234 is written as 34 then 12.
         */
        Records i16(int... values) {
            for (int v : values) {
                b(v & 0xFF, (v >> 8) & 0xFF);
            }
            return this;
        }

        /**
         * Low half first; i16 masks each byte, so the sign that v >> 16 can carry has no effect.
         * 0x00010002 becomes 02 00 01 00.
         */
        Records i32(int... values) {
            for (int v : values) {
                i16(v, v >> 16);
            }
            return this;
        }

        /**
         * Stored as the IEEE bit pattern, so 1.0f becomes 00 00 80 3F.
         */
        Records f(float... values) {
            for (float v : values) {
                i32(Float.floatToIntBits(v));
            }
            return this;
        }

        /**
         * UTF-16LE with no terminator, two bytes per char.
         */
        Records str(String s) {
            byte[] bytes = s.getBytes(StandardCharsets.UTF_16LE);
            data.write(bytes, 0, bytes.length);
            return this;
        }

        /**
         * Pads the payload to a multiple of four, so DataSize includes the padding, and Size adds
         * the 12 header bytes. A 5-byte payload gets 3 zeros, Size 20 and DataSize 8.
         */
        Records end() {
            while (data.size() % 4 != 0) {
                data.write(0);
            }
            ByteArrayOutputStream record = data;
            data = new ByteArrayOutputStream();
            i16(type, flags).i32(12 + record.size(), record.size());
            out.write(data.toByteArray(), 0, data.size());
            out.write(record.toByteArray(), 0, record.size());
            return this;
        }

        /**
         * The 0x4001 record with flags 1 and four 32-bit values opens every test stream.
         */
        Records header() {
            return begin(0x4001, 1).i32(0xDBC01002, 1, 96, 96).end();
        }
    }

    /** Plays the records through EmfParser, in one EMF comment record. */
    static ProcessorContext play(Records records) {
        // This Records is used only for its data buffer. comment fills it with an EMF comment
        // record sized for the EMF+ bytes, and those bytes follow as the comment body, so the
        // parser reads a single buffer.
        Records emf = new Records();
        emf.data = new ByteArrayOutputStream();
        GdiEmfParserTest.comment(emf, records.out.size()).data.write(records.out.toByteArray(), 0, records.out.size());
        EmfParser parser = new EmfParser(new ByteSource(emf.data.toByteArray()), new ParserConfig());
        // initialize runs before parse; afterwards the context holds the output elements, the
        // unknown record types and the transform state.
        parser.initialize();
        parser.parse();
        return parser.parserState.scanner.context;
    }

    /**
     * A packed point keeps the float bits of x in its low 32 bits, which the int cast reads, and y
     * comes from FloatMath.getY; the result holds x, y pairs for Arrays.equals.
     */
    static float[] xy(long... points) {
        float[] values = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            values[i * 2] = Float.intBitsToFloat((int) points[i]);
            values[i * 2 + 1] = FloatMath.getY(points[i]);
        }
        return values;
    }

    /**
     * Expects an Outline and returns the packed points of one segment of one figure.
     */
    static long[] segmentPoints(Element element, int figure, int segment) {
        return ((Outline) element).path.figures.get(figure).segments.get(segment).getPoints();
    }

    /**
     * Depth-first: an element is added before its descendants, so the list follows drawing order.
     */
    static void collect(Element element, Class<?> type, List<Element> found) {
        if (type.isInstance(element)) {
            found.add(element);
        }
        if (element instanceof ElementGroup) {
            for (Element child : ((ElementGroup) element).children) {
                collect(child, type, found);
            }
        }
    }

    @Test
    public void drawingRecordsGiveOutlines() {
        Records r = new Records().header();
        // FillRects, S (ARGB brush) and C (16-bit rectangles)
        r.begin(0x400A, 0xC000).i32(0xFF112233, 1).i16(10, 20, 30, 40).end();
        // FillPolygon, S and P: relative points (5,5), (+200,-3) as Integer15 and Integer7, (-100,0)
        r.begin(0x400C, 0x8800).i32(0x80FF0000, 3).b(0x05, 0x05, 0x80, 0xC8, 0x7D, 0xFF, 0x9C, 0x00).end();
        // FillEllipse with a float rectangle
        r.begin(0x400E, 0x8000).i32(0xFF000000).f(0, 0, 40, 20).end();
        // FillPie: wedge from the centre
        r.begin(0x4010, 0x8000).i32(0xFF000000).f(0, 90).f(0, 0, 100, 100).end();
        // Nothing after record 0x4002 reaches the output, and the FillRects that follows is not
        // among the four elements.
        r.begin(0x4002, 0).end();
        r.begin(0x400A, 0xC000).i32(0xFF000000, 1).i16(0, 0, 1, 1).end();
        ProcessorContext context = play(r);

        List<Element> out = context.renderTarget.output.elements;
        assertEquals(4, out.size());
        // The rectangle is x, y, width, height, so (10,20,30,40) has corners (10,20), (40,20),
        // (40,60) and (10,60).
        assertTrue(Arrays.equals(new float[]{10, 20, 40, 20, 40, 60, 10, 60}, xy(segmentPoints(out.get(0), 0, 0))));
        assertEquals(0xFF112233, ((SolidPaint) ((Outline) out.get(0)).brush.paint).color);
        // Relative points add up: (5,5), then +200,-3 gives (205,2), then -100,0 gives (105,2).
        assertTrue(Arrays.equals(new float[]{5, 5, 205, 2, 105, 2}, xy(segmentPoints(out.get(1), 0, 0))));
        assertTrue(((Outline) out.get(1)).path.figures.get(0).closed);
        // Only the bounds of the ellipse are checked, and they match the 40 by 20 rectangle.
        RectangleF ellipse = ((Outline) out.get(2)).path.getBounds();
        assertEquals(40f, ellipse.width, 1e-4f);
        assertEquals(20f, ellipse.height, 1e-4f);
        // The second segment of the pie is the arc; its points are the corners of the bounding
        // rectangle, and the start 0 and sweep 90 pass through unchanged.
        ArcSegment arc = (ArcSegment) ((Outline) out.get(3)).path.figures.get(0).segments.get(1);
        assertArrayEquals(new float[]{0, 90}, new float[]{arc.startAngle, arc.sweepAngle}, 0f);
        assertTrue(Arrays.equals(new float[]{0, 0, 100, 0, 100, 100, 0, 100}, xy(arc.getPoints())));
    }

    @Test
    public void objectRecordsFillTheTable() {
        Records r = new Records().header();
        // Pen object 1: line style (0x20) custom with dash data (0x100), width 2.5, solid brush
        r.begin(0x4008, 0x0201).i32(0xDBC01002, 0, 0x120, 0).f(2.5f).i32(5, 2).f(3, 1)
                .i32(0xDBC01002, 0, 0xFF0000FF).end();
        // DrawLines with pen 1, C (16-bit points) and L (closed)
        r.begin(0x400D, 0x6001).i32(2).i16(0, 0, 10, 0).end();
        // Path object 2 over two continued records: 4 float points, types start, line, line, line|close
        Records path = new Records().begin(0, 0).i32(0xDBC01002, 4, 0).f(0, 0, 10, 0, 10, 10, 0, 10).b(0, 1, 1, 0x81);
        // The path payload is built with a separate Records and split in two. Each part goes in
        // its own record with the same flags, and each record starts with the full body length, so
        // the parser has to join them before decoding.
        byte[] body = path.data.toByteArray();
        r.begin(0x4008, 0x8302).i32(body.length);
        // Twenty bytes is the 12-byte object header plus the first two floats, so the cut falls
        // inside the point data.
        r.data.write(body, 0, 20);
        r.end();
        r.begin(0x4008, 0x8302).i32(body.length);
        r.data.write(body, 20, body.length - 20);
        r.end();
        // Linear gradient brush object 3 right after: the decoder must have left the continued state
        r.begin(0x4008, 0x0103).i32(0xDBC01002, 4, 0, 0).f(0, 0, 10, 10).i32(0xFF000000, 0xFFFFFFFF, 0, 0).end();
        // FillPath 2 with brush object 3 (S clear)
        r.begin(0x4014, 0x0002).i32(3).end();
        // Region object 4: union of two rectangles; FillRegion 4 with an ARGB brush
        r.begin(0x4008, 0x0404).i32(0xDBC01002, 3, 2, 0x10000000).f(0, 0, 5, 5).i32(0x10000000).f(1, 1, 2, 2).end();
        r.begin(0x4013, 0x8004).i32(0xFF00FF00).end();
        ProcessorContext context = play(r);

        List<Element> out = context.renderTarget.output.elements;
        // Only the three drawing records add elements: the closed DrawLines, the filled path and
        // the region fill. Object records draw nothing.
        assertEquals(3, out.size());
        LineStyle pen = ((Outline) out.get(0)).brush.stroke;
        assertEquals(2.5f, pen.width, 0f);
        // The custom dash data 3,1 becomes the pen's dash pattern, alongside width 2.5 and the
        // solid brush colour.
        assertTrue(Arrays.equals(new float[]{3, 1}, pen.dashPattern));
        assertEquals(0xFF0000FF, ((SolidPaint) pen.paint).color);
        assertTrue(((Outline) out.get(0)).path.figures.get(0).closed);
        Outline filled = (Outline) out.get(1);
        assertTrue(Arrays.equals(new float[]{0, 0, 10, 0, 10, 10, 0, 10}, xy(segmentPoints(filled, 0, 0))));
        assertTrue(filled.path.figures.get(0).closed);
        // The gradient object decoded right after the joined path supplies the two colours of the
        // fill.
        assertTrue(Arrays.equals(new int[]{0xFF000000, 0xFFFFFFFF}, ((GradientPaint) filled.brush.paint).colors));
        // The union of two rectangles becomes one path with two figures.
        assertEquals(2, ((Outline) out.get(2)).path.figures.size());
    }

    @Test
    public void stateRecordsTransformAndClip() {
        Records r = new Records().header();
        r.begin(0x402D, 0).f(10, 20).end();               // translate, prepended
        r.begin(0x402E, 0x2000).f(2, 3).end();            // scale, appended (A flag)
        r.begin(0x4025, 0).i32(7).end();                  // Save 7
        r.begin(0x402F, 0).f(90).end();                   // rotate
        r.begin(0x4032, 0).f(0, 0, 10, 10).end();         // clip rect, replace
        r.begin(0x400A, 0xC000).i32(0xFF000000, 1).i16(0, 0, 1, 1).end();
        r.begin(0x4026, 0).i32(7).end();                  // Restore 7
        r.begin(0x4030, 4).f(0.5f).end();                 // page unit inch, scale 0.5
        r.begin(0x400A, 0xC000).i32(0xFF000000, 1).i16(0, 0, 1, 1).end();
        r.begin(0x4028, 0).i32(1).end();                  // BeginContainerNoParams 1
        r.begin(0x402B, 0).end();                         // reset world transform
        r.begin(0x4029, 0).i32(1).end();                  // EndContainer 1
        r.begin(0x4099, 0).end();
        ProcessorContext context = play(r);

        List<Element> out = context.renderTarget.output.elements;
        // The clip group wraps the group that carries the rotated drawing transform.
        TransformedGroup clipped = (TransformedGroup) out.get(0);
        TransformedGroup rotated = (TransformedGroup) clipped.children.get(0);
        long origin = FloatMath.packPoint(0, 0);
        // rotate(90) then translate then scale: (1,0) -> (0,1) -> (10,21) -> (20,63)
        assertTrue(Arrays.equals(new float[]{20, 63}, xy(rotated.transform.transformPoint(FloatMath.packPoint(1, 0)))));
        // the clip rect went through the same transform
        assertEquals(new RectangleF(0, 60, 20, 30).toString(), clipped.clip.getBounds().toString());
        // After Restore 7 the clip and the rotation are gone; only translate, scale and the page
        // unit still apply.
        TransformedGroup restored = (TransformedGroup) out.get(1);
        assertNull(restored.clip);
        // world (20,60) at the origin, then 0.5 inch at 96 dpi = 48 per unit
        assertTrue(Arrays.equals(new float[]{960, 2880}, xy(restored.transform.transformPoint(origin))));
        // After EndContainer 1 the world transform is again scale (2,3) with offset (20,60), so
        // the reset made inside the container does not last.
        assertTrue(Arrays.equals(new float[]{2, 3, 20, 60}, new float[]{
                context.renderTarget.transform.worldTransform.scaleX, context.renderTarget.transform.worldTransform.scaleY,
                context.renderTarget.transform.worldTransform.dx, context.renderTarget.transform.worldTransform.dy}));
        // Only type 0x4099 is listed as unknown; every other record was handled.
        assertEquals(Arrays.asList(0x4099), context.unknownRecords);
    }

    @Test
    public void textRecordsLayOutGlyphs() {
        // the face in use for "Arial" at 20 pixels; the layout width fits "Hello big" but not "Hello big world"
        FontMetrics m = new FontMetrics(new FontFace("Arial"), 20);
        // w sums the advances of the characters in this metric, so the expected positions come
        // from the same numbers the test checks against.
        ToDoubleFunction<String> w = s -> s.chars().mapToDouble(m::getAdvance).sum();
        // Halfway between the two widths, so the break falls before "world" without depending on
        // an exact width.
        float width = (float) (w.applyAsDouble("Hello big") + w.applyAsDouble("Hello big world")) / 2;
        // Linear searches for the glyph indices of 'H' and 'i', which the glyph-index
        // DrawDriverString record needs.
        int gH = 0, gi = 0;
        while (m.typeface.glyphs.getGlyph(gH).codePoint != 'H') gH++;
        while (m.typeface.glyphs.getGlyph(gi).codePoint != 'i') gi++;
        Records r = new Records().header();
        // Font object 0: 20 pixels, "Arial"; string format object 1: centred
        r.begin(0x4008, 0x0600).i32(0xDBC01002).f(20).i32(2, 0, 0, 5).str("Arial").end();
        r.begin(0x4008, 0x0701).i32(0xDBC01002, 0, 0, 1, 0, 0, 0).f(0).i32(0).f(0, 0, 0).i32(0, 0, 0).end();
        String text = "Hello big world";
        r.begin(0x401C, 0x8000).i32(0xFF000000, 1, text.length()).f(0, 0, width, 100).str(text).end();
        // DrawDriverString: characters (1), realized advance (4): one position, the rest by advance
        r.begin(0x4036, 0x8000).i32(0xFF000000, 5, 0, 2).str("Hi").f(1, 2, 0, 0).end();
        // the same with glyph indices, mapped back to characters through the face
        r.begin(0x4036, 0x8000).i32(0xFF000000, 4, 0, 2).i16(gH, gi).f(1, 2, 0, 0).end();
        // font object 2, the shipped face: a glyph of a supplementary code point still takes one position
        FontFace shipped = new FontFace("Microsoft Sans Serif");
        // gs is the first glyph whose code point is above 0xFFFF, and gi2 is the glyph for 'i'.
        int gs = 0, gi2 = 0;
        while (shipped.glyphs.getGlyph(gs).codePoint <= 0xFFFF) gs++;
        while (shipped.glyphs.getGlyph(gi2).codePoint != 'i') gi2++;
        r.begin(0x4008, 0x0602).i32(0xDBC01002).f(20).i32(2, 0, 0, 20).str("Microsoft Sans Serif").end();
        // Both positions are given here, (1,2) and (30,2); 'i' landing at (30,2) shows the
        // supplementary glyph used exactly one position.
        r.begin(0x4036, 0x8002).i32(0xFF000000, 0, 0, 2).i16(gs, gi2).f(1, 2, 30, 2).end();
        ProcessorContext context = play(r);

        List<Element> out = context.renderTarget.output.elements;
        List<Element> glyphs = new ArrayList<>();
        collect(out.get(0), GlyphElement.class, glyphs);
        // Three glyph runs come out, the second being "big" and the third "world".
        assertEquals(3, glyphs.size());
        // line 1 "Hello big" and line 2 "world", each centred
        GlyphElement big = (GlyphElement) glyphs.get(1);
        assertEquals("big", big.text);
        float ascent = m.getAscent(), line = ascent + m.getDescent();
        // The x of "big" is the centring offset of line one, (width minus the width of "Hello
        // big") / 2, plus the advance of "Hello "; y is the ascent, which is the first baseline.
        assertArrayEquals(new float[]{(float) ((width - w.applyAsDouble("Hello big")) / 2 + w.applyAsDouble("Hello ")), ascent}, xy(big.position), 1e-3f);
        GlyphElement world = (GlyphElement) glyphs.get(2);
        // "world" is centred alone on line two, whose baseline sits one line height (ascent plus
        // descent) lower.
        assertArrayEquals(new float[]{(float) (width - w.applyAsDouble("world")) / 2, line + ascent}, xy(world.position), 1e-3f);
        // The layout rectangle also becomes a clip on the text group.
        assertTrue(((TransformedGroup) out.get(0)).clip != null);
        // Both DrawDriverString records, by characters and by glyph indices, must put 'i' one
        // advance of 'H' to the right of the given position (1,2).
        for (int i = 1; i <= 2; i++) {
            List<Element> driver = new ArrayList<>();
            collect(out.get(i), GlyphElement.class, driver);
            assertEquals("i", ((GlyphElement) driver.get(1)).text);
            assertArrayEquals(new float[]{1 + m.getAdvance('H'), 2}, xy(((GlyphElement) driver.get(1)).position), 1e-3f);
        }
        List<Element> supplementary = new ArrayList<>();
        collect(out.get(3), GlyphElement.class, supplementary);
        assertEquals("i", ((GlyphElement) supplementary.get(1)).text);
        assertArrayEquals(new float[]{30, 2}, xy(((GlyphElement) supplementary.get(1)).position), 1e-3f);
    }
}
