/*
 * Checks how StrokePaint.create turns a StrokeStyle and a device matrix into an Android Paint. It
 * covers colour, cap, join, blend mode and dash effect, along with the width rules that turn thin
 * strokes into hairlines or widen dashed ones at small scales. Robolectric supplies the
 * android.graphics classes, so the tests run on the JVM. The boolean passed to create changes the
 * hairline rule, as the last test shows.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreStrokePaintTest {

    private static StrokeStyle style(float width) {
        // Every paint built from this helper should read back the colour 0xFF112233.
        return new StrokeStyle(new PaintSpec(0, 0xFF112233), width);
    }

    private static Matrix scale(float s) {
        Matrix m = new Matrix();
        m.setScale(s, s);
        return m;
    }

    @Test
    public void buildsStrokePaint() {
        StrokeStyle style = style(2f);
        // Cap 2 maps to ROUND and join 1 maps to BEVEL; for blend mode 7 the test only checks that
        // some Xfermode is set.
        style.capType = 2;
        style.joinType = 1;
        style.blendMode = 7;
        StrokePaint result = StrokePaint.create(style, new Matrix(), false);
        Paint paint = result.paint;
        assertEquals(0xFF112233, paint.getColor());
        assertEquals(Paint.Style.STROKE, paint.getStyle());
        assertEquals(Paint.Cap.ROUND, paint.getStrokeCap());
        assertEquals(Paint.Join.BEVEL, paint.getStrokeJoin());
        assertEquals(2f, paint.getStrokeWidth(), 0f);
        assertNotNull(paint.getXfermode());
        assertNull(paint.getPathEffect());

        // close releases both the paint and the pattern and leaves them null, so the result cannot
        // be used afterwards.
        result.close();
        assertNull(result.paint);
        assertNull(result.pattern);
    }

    @Test
    public void capsJoinsAndDashes() {
        StrokeStyle style = style(0.5f);
        // capHint 1 gives SQUARE and join 5 gives ROUND, while setStyle(3) makes the stroke
        // dashed, which is why a DashPathEffect appears.
        style.capHint = 1;
        style.joinType = 5;
        style.setStyle(3);
        StrokePaint result = StrokePaint.create(style, scale(2f), false);
        assertEquals(Paint.Cap.SQUARE, result.paint.getStrokeCap());
        assertEquals(Paint.Join.ROUND, result.paint.getStrokeJoin());
        // Dashed widths below one unit become one.
        assertEquals(1f, result.paint.getStrokeWidth(), 0f);
        assertEquals(DashPathEffect.class, result.paint.getPathEffect().getClass());

        // A one-unit dash at a tiny scale is widened: 1 * (4/3) / 0.05.
        style = style(1f);
        // An odd count of dash values is accepted.
        style.setDashPattern(new float[] {2, 1, 4});
        assertEquals(26.6667f, StrokePaint.create(style, scale(0.05f), false).paint.getStrokeWidth(), 1e-3f);

        // A single value is doubled into dash and gap, not drawn solid.
        style.setDashPattern(new float[] {2});
        assertNotNull(StrokePaint.create(style, scale(2f), false).paint.getPathEffect());
    }

    @Test
    public void hairlineRule() {
        // Width 1 under a 4/3 scale (96 dpi) is a hairline.
        assertEquals(0f, StrokePaint.create(style(1f), scale(4f / 3f), false).paint.getStrokeWidth(), 0f);
        // Width 1 under another scale stays 1.
        assertEquals(1f, StrokePaint.create(style(1f), scale(2f), false).paint.getStrokeWidth(), 0f);
        // Under one unit after scaling: 1.5 * 0.5.
        assertEquals(0f, StrokePaint.create(style(1.5f), scale(0.5f), true).paint.getStrokeWidth(), 0f);
        // A null matrix leaves nothing to scale against, so width 3 is kept as given.
        assertEquals(3f, StrokePaint.create(style(3f), null, false).paint.getStrokeWidth(), 0f);
    }
}
