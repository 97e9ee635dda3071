/*
 * Tests ShapeStyler, which turns a ShapeModel plus an on-screen size into geometry, a stroke
 * LineStyle, a fill paint and a cached brush. The helpers build a model whose extent packs height
 * and width into one long, and an entry whose size is packed floats; points are packed too, with x
 * in the low 32 bits. Out-of-range line settings fall back to defaults and add warnings to the
 * given Diagnostics.
 */
package app.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.FloatMath;
import app.core.GradientPaint;
import app.core.ImagePaint;
import app.core.LineStyle;
import app.core.Transform;
import org.junit.Test;

public class ShapeStylerTest {

    private static ShapeModel model(int type, int w, int h) {
        ShapeModel m = new ShapeModel();
        m.shapeType = type;
        // Height goes in the high 32 bits and width in the low bits; for example, 200×100 packs as
        // 100 << 32 | 200.
        m.extent = (long) h << 32 | w;
        return m;
    }

    private static ShapeStyler styler(ShapeModel m, float w, float h, Diagnostics d) {
        ShapeEntry e = new ShapeEntry(m);
        e.size = FloatMath.packSize(w, h);
        return new ShapeStyler(e, new RenderOptions(), d);
    }

    /**
     * Reads the low 32 bits as float bits, which is the x coordinate of a packed point.
     */
    private static float x(long p) {
        return Float.intBitsToFloat((int) p);
    }

    @Test
    public void roundRectAndEllipseGeometry() {
        ShapeModel m = model(2, 200, 100);
        // Adjust value 20 on the round rectangle makes the path start 20 down the left side and
        // reach the top at x 10, then run on to 190, using 10 path commands in all.
        m.adjustValues = new int[]{20};
        ShapeGeometry g = styler(m, 200, 100, null).geometry;
        assertEquals(10, g.commands.length);
        assertEquals(FloatMath.packPoint(0, 20), g.points[0]);
        assertEquals(FloatMath.packPoint(10, 0), g.points[1]);
        assertEquals(FloatMath.packPoint(190, 0), g.points[2]);

        // For the ellipse, bounds are the inscribed rectangle, with each side scaled by 1/√2 and
        // centred: width 141.42 and x = (200 − 141.42) / 2 = 29.29; height 70.71 and y = 14.64.
        g = styler(model(3, 200, 100), 200, 100, null).geometry;
        assertEquals(29.29F, g.bounds.x, 0.01F);
        assertEquals(14.64F, g.bounds.y, 0.01F);
        assertEquals(141.42F, g.bounds.width, 0.01F);
        assertEquals(70.71F, g.bounds.height, 0.01F);

        // a zero adjust value and type 1 give the plain rectangle over the extent
        g = styler(model(1, 30, 40), 30, 40, null).geometry;
        assertEquals(4, g.points.length);
        assertEquals(FloatMath.packPoint(30, 40), g.points[2]);
    }

    @Test
    public void lineStyleFromShapeLine() {
        ShapeModel m = model(1, 100, 100);
        m.line = new LineInfo(m);
        m.line.color = 0xFF112233;
        // Alpha 0.5 scales the colour's alpha byte to 0x80. Compound 1 splits the line into three
        // equal bands, dash 5 gives the pattern {1, 3}, join 1 maps to 0 and the caps default to
        // 2, with nothing to warn about.
        m.line.alpha = 0.5;
        m.lineFill.compound = 1;
        m.lineFill.dash = 5;
        m.lineFill.join = 1;
        Diagnostics d = new Diagnostics();
        LineStyle s = styler(m, 100, 100, d).getStrokeStyle();
        assertEquals(0.14F, s.width, 1e-6F);
        assertArrayEquals(new float[]{0, 1 / 3F, 2 / 3F, 1}, s.compound, 1e-6F);
        assertArrayEquals(new float[]{1, 3}, s.dashPattern, 0F);
        assertEquals(0, s.join);
        assertEquals(2, s.startCap);
        assertEquals(2, s.endCap);
        assertEquals(2, s.capStyle);
        assertEquals(0x80112233, ((SolidPaint) s.paint).color);
        assertTrue(d.warnings.isEmpty());

        // Out-of-range dash and compound values fall back to dashStyle 0 and a single band, each
        // adding a warning to the shared Diagnostics, which then holds 2; cap 2 maps to 0.
        m.lineFill.dash = 11;
        m.lineFill.compound = 9;
        m.line.cap = 2;
        s = styler(m, 100, 100, d).getStrokeStyle();
        assertEquals(0, s.dashStyle);
        assertArrayEquals(new float[]{0, 1}, s.compound, 0F);
        assertEquals(0, s.startCap);
        assertEquals(0, s.capStyle);
        assertEquals(2, d.warnings.size());
    }

    @Test
    public void pictureFillScalesImageToBounds() {
        // A minimal PNG header: the signature bytes, then the big-endian width and height fields
        // at offsets 16–19 and 20–23, giving a 150×100 image.
        byte[] png = new byte[24];
        png[0] = (byte) 0x89;
        png[1] = 'P';
        png[2] = 'N';
        png[3] = 'G';
        png[19] = (byte) 150;
        png[23] = 100;
        ShapeModel m = model(1, 300, 100);
        m.fill.type = 3;
        m.fill.image = png;
        ImagePaint p = (ImagePaint) styler(m, 300, 100, null).getPaint();
        assertEquals(4, p.mode);
        // Unlocked, each axis is stretched on its own: 300 / 150 = 2 across and 100 / 100 = 1
        // down; with the aspect locked, scaleY becomes 2 as well.
        assertEquals(2F, p.transform.scaleX, 1e-5F);
        assertEquals(1F, p.transform.scaleY, 1e-5F);

        m.fill.aspectLocked = true;
        p = (ImagePaint) styler(m, 300, 100, null).getPaint();
        assertEquals(2F, p.transform.scaleY, 1e-5F);

        // turned, the image's corners land on the shape's corners turned about its centre
        m.fill.aspectLocked = false;
        // The model's own size is set for the rotation cases. The loop maps the image's (0, 0) and
        // its far corner (150, 100), and expects the shape's corners (0, 0) and (300, 100) turned
        // about the centre (150, 50).
        m.size = FloatMath.packSize(300, 100);
        for (int angle : new int[]{90, 180, 30}) {
            m.rotation = angle;
            p = (ImagePaint) styler(m, 300, 100, null).getPaint();
            Transform turn = new Transform();
            turn.rotateAt(angle, FloatMath.packPoint(150, 50));
            for (long[] c : new long[][]{{0, 0}, {FloatMath.packPoint(150, 100), FloatMath.packPoint(300, 100)}}) {
                long at = p.transform.transformPoint(c[0]), want = turn.transformPoint(c[1]);
                assertEquals(x(want), x(at), 1e-3F);
                assertEquals(FloatMath.unpackY(want), FloatMath.unpackY(at), 1e-3F);
            }
        }
    }

    @Test
    public void gradientAndSolidFills() {
        ShapeModel m = model(1, 200, 100);
        m.fill.type = 4;
        m.fill.color = 0xFFFF0000;
        m.fill.backColor = 0xFF0000FF;
        GradientPaint g = (GradientPaint) styler(m, 200, 100, null).getPaint();
        // angle 0 turns the gradient by -90 degrees: it runs up the 200x100 area
        assertEquals(50F, g.bounds.x, 1e-3F);
        assertEquals(-50F, g.bounds.y, 1e-3F);
        assertEquals(200F, g.bounds.height, 1e-3F);
        assertEquals(1, g.tileMode);
        assertArrayEquals(new int[]{0xFFFF0000, 0xFF0000FF}, g.colors);
        // (50, 50) maps to (100, 100) and (150, 50) to y 0, so the gradient axis is the vertical
        // line at x 100, running bottom to top.
        long start = g.transform.transformPoint(FloatMath.packPoint(50, 50));
        long end = g.transform.transformPoint(FloatMath.packPoint(150, 50));
        assertEquals(100F, x(start), 0.01F);
        assertEquals(100F, FloatMath.unpackY(start), 0.01F);
        assertEquals(0F, FloatMath.unpackY(end), 0.01F);

        // Equal front and back colours collapse to a SolidPaint; an invisible fill gives no paint
        // at all.
        m.fill.backColor = m.fill.color;
        assertEquals(0xFFFF0000, ((SolidPaint) styler(m, 200, 100, null).getPaint()).color);
        m.fill.visible = false;
        assertNull(styler(m, 200, 100, null).getPaint());
    }

    @Test
    public void brushHoldsStrokeAndPaintAndFillEffect() {
        ShapeModel m = model(1, 10, 10);
        m.line = new LineInfo(m);
        ShapeStyler s = styler(m, 10, 10, null);
        // getBrush builds the brush from the same stroke, paint and fill objects that the getters
        // return, and caches it, so a second call still leaves one cache entry.
        assertSame(s.getFill(), s.getBrush().effects.items.get(0));
        assertSame(s.getStrokeStyle(), s.brush.stroke);
        assertSame(s.getPaint(), s.brush.paint);
        assertEquals(1, s.cache.brushes.size());
        s.getBrush();
        assertEquals(1, s.cache.brushes.size());
    }
}
