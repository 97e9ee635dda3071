/*
 * Turns a StrokeStyle into an Android Paint for stroking. It sets the color or pattern, width,
 * cap, join and miter. It then either installs a scaled dash effect or adjusts a solid line's
 * width against the transform's scale, and finally applies a blend mode. The PaintPattern made
 * from style.source is kept in the result, so dispose, or close through try-with-resources, can
 * release it after drawing.
 */
package app.core;

import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class StrokePaint implements Disposable, AutoCloseable
{
    public PaintPattern pattern;
    public Paint paint;
  
    public static StrokePaint create(StrokeStyle style, Matrix transform, boolean isUI)
    {
        MatrixHelper matrix = new MatrixHelper(transform);
        StrokePaint result = new StrokePaint();

        Paint paint = new Paint();

        // --- Color / Pattern ---
        if(style.source != null)
        {
            result.pattern = PaintFactory.create(style.source);

            // Type 0 copies only the color, and types 1 to 4 copy every attribute of the pattern's
            // paint; any other type leaves the new Paint's default color.
            switch (style.source.type)
            {
                case 0:
                    int color = result.pattern.paint.getColor();
                    paint.setColor(color);
                    break;                
                case 1:
                case 2:
                case 3:
                case 4:
                    paint.set(result.pattern.paint);
                    break;

            }
        }

        // --- Width ---
        paint.setStrokeWidth(style.width);

        // --- Cap ---
        Paint.Cap capCode;
        // An explicit capType of 1 or 2 wins. Otherwise capHint decides, a nonzero hintMode with
        // hintFlag 2 also gives round, and butt is the fallback.
        if (style.capType == 1)
            capCode = Paint.Cap.SQUARE;
        else if (style.capType == 2)
            capCode = Paint.Cap.ROUND;
        else
        {
            if (style.capHint == 1)
                capCode = Paint.Cap.SQUARE;
            else if (style.capHint == 2 || (style.hintMode != 0 && style.hintFlag == 2))
                capCode = Paint.Cap.ROUND;
            else
                capCode = Paint.Cap.BUTT;
        }
        paint.setStrokeCap(capCode);

        // --- Join ---
        Paint.Join joinCode;
        // joinType 0 and 3 both give miter, 1 gives bevel, and every other value gives round.
        if (style.joinType == 0)
            joinCode = Paint.Join.MITER;
        else if (style.joinType == 1)
            joinCode = Paint.Join.BEVEL;
        else if (style.joinType == 3)
            joinCode = Paint.Join.MITER;
        else
            joinCode = Paint.Join.ROUND;
        paint.setStrokeJoin(joinCode);

        // --- Miter ---
        paint.setStrokeMiter(style.miterLimit);

        // --- fill == false -> STROKE ---
        paint.setStyle(Paint.Style.STROKE);

        // The result holds this same Paint object, so the width, dash and blend settings below
        // still reach it.
        result.paint = paint;

        // --- Width & Dash Setup ---
        float lineWidth = style.width;
        float dpiPad = 1.0f;

        // With isUI, a zero width is drawn one unit wide
        if (isUI && lineWidth == 0) lineWidth = dpiPad;

        boolean usesDash = style.dashArray != null && style.dashArray.length > 0;

        if (usesDash)
        {
            float scale = matrix.getScale();
            // At a tiny scale, a line of width exactly 1 is widened to stay visible: scale 0.05
            // gives 1 × 4/3 / 0.05 ≈ 26.67. Otherwise any width under 1 is raised to 1.
            if (scale < 0.1f && lineWidth == dpiPad)
                lineWidth = dpiPad * (4.0f / 3.0f) / scale;
            else if (lineWidth < dpiPad)
                lineWidth = dpiPad;

            // Handle Dash Array Parity (Odd number of values)
            float[] dashes = style.dashArray.clone();
            // Android's DashPathEffect needs an even number of intervals, so an odd array is
            // repeated once: [2, 1, 4] becomes [2, 1, 4, 2, 1, 4].
            if (NumberUtils.isOdd(dashes.length))
            {
                float[] doubled = new float[dashes.length * 2];
                System.arraycopy(dashes, 0, doubled, 0, dashes.length);
                System.arraycopy(dashes, 0, doubled, dashes.length, dashes.length);
                dashes = doubled;
            }

            // Scale Dash Pattern
            Paint.Cap finalCap = paint.getStrokeCap();
            // Square and round caps both extend each dash past its ends, so before scaling by
            // width, dashes lose one unit and gaps gain one. Width 2 with [3, 1] gives [4, 4],
            // where butt caps would give [6, 2]. A dash of 0.5 falls to the 0.01 floor and becomes
            // 0.02.
            boolean isRound = (finalCap != Paint.Cap.BUTT);
            float width = Math.max(lineWidth, dpiPad);
            float minDash = 0.01f;

            for (int i = 0; i < dashes.length; i++)
            {
                if (NumberUtils.isOdd(i))
                    dashes[i] = (dashes[i] + (isRound ? 1.0f : 0.0f)) * width; // Gap
                else
                    dashes[i] = Math.max(dashes[i] - (isRound ? 1.0f : 0.0f), minDash) * width; // Dash
            }

            float phase = style.dashPhase;
            float pad = Math.max(lineWidth, dpiPad);
            // The phase is scaled by the same width as the intervals, so the pattern starts at the
            // same relative point along the line.
            float scaledPhase = phase * pad;

            paint.setPathEffect(new DashPathEffect(dashes, scaledPhase));
            paint.setStrokeWidth(lineWidth);
        }
        else
        {
            // Solid lines start again from the style's own width
            lineWidth = style.width;
            // floor is true when the width is exactly 1; the dash test always holds here, because
            // this branch is taken only when there are no dashes.
            boolean floor = (lineWidth == dpiPad) && (style.dashArray == null || style.dashArray.length == 0);
            float threshold = 1.0f;
            boolean isCTM = true;

            if (floor)
            {
                Matrix ctm = matrix.transform;
                // With no transform, isCTM stays true, so a width-1 line becomes a hairline.
                if (ctm != null)
                {
                    float[] vals = new float[9];
                    ctm.getValues(vals);

                    // vals follow Android's Matrix order, so indices 0 and 4 are the x and y
                    // scales and 1 and 3 are the skews. c1 matches a scale of ±1.3333333730697632
                    // (the float 4/3) on both axes with zero skew. c2 matches the same magnitude
                    // on the skews with the axes swapped.
                    boolean c1 = (MatrixHelper.nearlyEqual(vals[0], 1.3333333730697632) || MatrixHelper.nearlyEqual(vals[0], -1.3333333730697632)) &&
                                 (MatrixHelper.nearlyEqual(vals[4], 1.3333333730697632) || MatrixHelper.nearlyEqual(vals[4], -1.3333333730697632)) &&
                                  MatrixHelper.nearlyEqual(vals[1], 0.0) && MatrixHelper.nearlyEqual(vals[3], 0.0);

                    boolean c2 = MatrixHelper.nearlyEqual(vals[0], 0.0) && MatrixHelper.nearlyEqual(vals[4], 0.0) &&
                                 (MatrixHelper.nearlyEqual(vals[1], 1.3333333730697632) || MatrixHelper.nearlyEqual(vals[1], -1.3333333730697632)) &&
                                 (MatrixHelper.nearlyEqual(vals[3], 1.3333333730697632) || MatrixHelper.nearlyEqual(vals[3], -1.3333333730697632));

                    isCTM = c1 || c2 ? true : false;
                }
            }

            // Android draws a stroke width of 0 as a one-pixel hairline, whatever the scale.
            if (floor && isCTM)
                lineWidth = 0;
            else
            {
                boolean dashed = style.dashArray != null && style.dashArray.length > 1;
                if (!dashed)
                {
                    float scale = matrix.getScale();
                    // A line thinner than one unit after scaling becomes a hairline: scale 0.5
                    // with width 1.5 gives 0.75, so the width drops to 0. A zero scale skips this
                    // test.
                    if (scale != 0 && scale * lineWidth < threshold)
                        lineWidth = 0;
                }
            }

            paint.setStrokeWidth(lineWidth);
        }

        // Blend mode 7 maps to SRC_IN; any other mode leaves the default transfer mode.
        if(style.blendMode == 7)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        return result;
    }
    
    @Override
    public final void dispose()
    {    
        // The null checks make repeated dispose calls harmless; the paint needs no release, so its
        // reference is only dropped.
        if (pattern != null) 
        {
            pattern.dispose();
            pattern = null;
        }

        if(paint != null)
            paint = null;
    }
    
    @Override
    public final void close()
    {
        dispose();
    }
}
