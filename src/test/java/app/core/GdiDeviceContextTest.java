/*
 * Checks that a DeviceContext built over a hand-made EMF document turns the player's GDI objects
 * and the header's geometry into drawing state: stroke, brush paint, scaled font and text matrix,
 * window-to-viewport mapping, background colour and draw mode. Each test first registers objects
 * in the player's tables by index, then builds the context with emf() and calls selectObject with
 * that index before reading the derived state.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class GdiDeviceContextTest {

    /**
     * JUnit makes a new test instance for every test method, so each test starts with an empty
     * object table in this player.
     */
    private final MetafilePlayer player = new MetafilePlayer();

    /** An EMF whose 200 x 100 picture at 10, 20 plays onto 400 x 50 pixels. */
    private DeviceContext emf() {
        MetafileDocument doc = new MetafileDocument();
        doc.type = 3;
        doc.emfHeader = new EmfHeader();
        doc.emfHeader.boundsX = 10;
        doc.emfHeader.boundsY = 20;
        doc.emfHeader.frameX = 200;
        doc.emfHeader.frameY = 100;
        // With a 200 x 100 frame at 10, 20 and a 400 x 50 device, X scales by 400 / 200 = 2 and Y
        // by 50 / 100 = 0.5.
        doc.emfHeader.deviceX = 400;
        doc.emfHeader.deviceY = 50;
        return new DeviceContext(player, doc, false, new GraphicsContext());
    }

    @Test
    public void defaultPenIsBlackAndBrushWhite() {
        DeviceContext dc = emf();
        assertEquals(Color.BLACK.argb, dc.getStroke().source.color);
        assertEquals(Color.WHITE.argb, dc.getBrushPaint().color);
    }

    @Test
    public void selectedPenGivesStrokeStyle() {
        PenObject pen = new PenObject();
        pen.cosmetic = false;
        pen.width = 4;
        pen.color = new Color(0xFF0000FF);
        pen.penStyle = 0x10000 | 0x200 | 0x2000 | 7; // geometric, flat cap, miter join, user style
        pen.dashPattern = new int[] {8, 4};
        player.objects.put(player.objects.pens, 3, pen);
        DeviceContext dc = emf();
        dc.selectObject(3);
        StrokeStyle stroke = dc.getStroke();
        assertEquals(0xFF0000FF, stroke.source.color);
        assertEquals(4f, stroke.width, 0f);
        assertEquals(0, stroke.capType);
        assertEquals(0, stroke.joinType);
        // Dash entries come out divided by the pen width: 8 / 4 = 2 and 4 / 4 = 1.
        assertArrayEquals(new float[] {2, 1}, stroke.dashArray, 0f);
    }

    @Test
    public void selectedBrushGivesPaint() {
        player.objects.put(player.objects.brushes, 1, new SolidBrush(new Color(0xFF00FF00)));
        DeviceContext dc = emf();
        dc.selectObject(1);
        assertEquals(0xFF00FF00, dc.getBrushPaint().color);
        // createBrushPaint reads index 1 straight from the table and gives the same colour as the
        // selected brush.
        assertEquals(0xFF00FF00, dc.createBrushPaint(1).color);
    }

    @Test
    public void selectedFontGivesScaledFontAndTextMatrix() {
        FontFace face = new FontProvider().getFont("Arial", 1); // the installed face in use
        GdiFont font = new GdiFont(false);
        // The '_GB2312' suffix does not stop the lookup: the typeface found carries the plain
        // family name.
        font.faceName = face.familyName + "_GB2312";
        font.height = face.winMetrics.ascent + face.winMetrics.descent; // cell height: em size unitsPerEm
        font.width = 2 * face.averageCharWidth; // twice the average width
        font.weight = 700;
        player.objects.put(player.objects.fonts, 2, font);
        DeviceContext dc = emf();
        dc.selectObject(2);
        ScaledFont metrics = dc.getFontMetrics();
        assertEquals(face.familyName, metrics.typeface.familyName);
        // A cell height of ascent plus descent gives an em size of unitsPerEm and a height scale
        // of 1, and weight 700 gives style 1.
        assertEquals(face.unitsPerEm, metrics.size, 1e-3f);
        assertEquals(1, metrics.style);
        assertEquals(1f, font.getHeightScale(dc.graphicsContext, dc.metafile), 0f);
        // A width of twice the average character width stretches the text matrix by 2 in X.
        assertEquals(2f, dc.buildTextMatrix(0, 1, 1, false).scaleX, 1e-5f);

        GdiFont missing = new GdiFont(false);
        missing.faceName = "SimSun"; // not installed: the fallback face, a text face
        missing.height = 20;
        player.objects.put(player.objects.fonts, 3, missing);
        dc.selectObject(3);
        float size = dc.getFontMetrics().size;
        // A cell height of 20 yields an em size below 20; the size is passed as the failure
        // message.
        assertTrue(String.valueOf(size), size > 14 && size < 20);
    }

    @Test
    public void windowMapsOntoViewport() {
        DeviceContext dc = emf();
        dc.moveToPoint(FloatMath.packPoint(110, 70));
        // position packs two floats in a long, X in the low 32 bits and Y read by getY: (110 - 10)
        // * 2 = 200 and (70 - 20) * 0.5 = 25.
        assertEquals(200f, Float.intBitsToFloat((int) dc.canvas.position), 1e-4f);
        assertEquals(25f, FloatMath.getY(dc.canvas.position), 1e-4f);
        dc.fillRect(new RectangleF(10, 20, 200, 100));
        assertEquals(4, (int) dc.canvas.modes.get(0));
        // The 200-wide rectangle maps to 200 * 2 = 400 pixels.
        assertEquals(400f, dc.canvas.shapes.get(0).path.getBounds().width, 1e-3f);
    }

    @Test
    public void backgroundColourAndDrawMode() {
        DeviceContext dc = emf();
        dc.bkColor = new Color(0xFF112233);
        assertEquals(0xFF112233, dc.getBackgroundColor().argb);
        dc.bkMode = 1;
        // With bkMode 1 the same RGB comes back with alpha 0.
        assertEquals(0x00112233, dc.getBackgroundColor().argb);
        assertEquals(2, dc.getDrawMode());
        dc.isMemory = true;
        assertEquals(1, dc.getDrawMode());
        dc.stretchMode = 2;
        // Draw mode is 2 for this context, 1 once isMemory is set, and 0 when stretchMode is 2 as
        // well.
        assertEquals(0, dc.getDrawMode());
    }
}
