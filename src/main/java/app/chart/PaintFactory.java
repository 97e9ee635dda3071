/*
 * Turns a shape's fill and line settings into paints: solid, pattern, linear shade and centre or
 * path shades. withAlpha folds opacities into ARGB colours, and the shade builders share
 * applyGradientStops for their two-stop colour run. alignGradient and applyImageFrame edit an
 * existing paint's transform in place.
 */
package app.chart;

import app.core.Brush;
import app.core.RectangleF;
import app.core.FloatMath;
import app.core.GradientPaint;
import app.core.ImagePaint;
import app.core.Paint;
import app.core.Transform;
import app.util.Rects;

/**
 * Builds the paints of shape fills and lines.
 */
public final class PaintFactory {

    /**
     * color with its alpha scaled by alpha (0 to 1).
     */
    public static int withAlpha(int color, double alpha) {
        // Example: 0x80FF0000 with alpha 0.5 gives 128 * 0.5 = 64, so 0x40FF0000; the clamp keeps
        // results for alpha above 1 or below 0 within 0 to 255.
        int a = (int) Math.round((color >>> 24) * alpha);
        return Math.max(0, Math.min(255, a)) << 24 | color & 0xFFFFFF;
    }

    public static Paint solidPaint(int color, double alpha) {
        return new SolidPaint(withAlpha(color, alpha));
    }

    public static Paint patternPaint(Object image, int color, int pattern, float alpha) {
        // pattern becomes the paint's back colour and color its fore colour.
        return new PatternPaint(image, color, pattern, alpha);
    }

    /**
     * MS-ODRAW join (0 bevel, 1 miter, 2 round) to the LineStyle join (0 miter, 1 bevel, 2 round).
     */
    public static int toLineJoin(int join) {
        switch (join) {
            case 0:
                return 1;
            case 1:
                return 0;
            // Any value other than 0 and 1, including out-of-range ones, becomes round.
            default:
                return 2;
        }
    }

    /**
     * A fill whose colours are both fully transparent is not painted.
     */
    public static boolean isFillSuppressed(ShapeModel shape) {
        FillInfo fill = shape.getFill();
        // Both opacities must be 0 or less; one visible colour keeps the fill painted.
        return fill.getAlpha() <= 0.0 && fill.getBackAlpha() <= 0.0;
    }

    /**
     * Mirrors the image horizontally; with a frame, the mirror image is moved back over the frame.
     */
    public static void applyImageFrame(ImagePaint image, ShapeFrame frame) {
        Transform t = image.getTransform();
        t.scale(-1.0F, 1.0F, 1);
        if (frame != null) {
            // The shift is the frame's width, read from the low 32 bits of its packed extent;
            // without a frame, only the mirroring applies.
            t.translate(Float.intBitsToFloat((int) frame.extent), 0.0F, 1);
        }
    }

    public static boolean isUniformGradient(FillInfo fill) {
        // The comparisons are exact, so a tiny difference in either double opacity makes the
        // gradient non-uniform.
        return fill.getColor() == fill.getBackColor() && fill.getAlpha() == fill.getBackAlpha();
    }

    /**
     * At a multiple of 90 degrees the gradient edges lie on the area's edges: the rounding error
     * of the rotation is removed from the matrix.
     */
    public static void alignGradient(Transform transform, float angle, RectangleF area) {
        if (angle % 90.0F != 0.0F) {
            return;
        }
        // For example, a matrix entry of 6.1E-17 left by the rotation becomes exactly 0.
        transform.scaleX = Math.round(transform.scaleX);
        transform.shearY = Math.round(transform.shearY);
        transform.shearX = Math.round(transform.shearX);
        transform.scaleY = Math.round(transform.scaleY);
        // the centre is a fixed point of the rotation
        long c = Rects.center(area);
        float cx = Float.intBitsToFloat((int) c);
        float cy = FloatMath.unpackY(c);
        // Example: with scaleX 0, shearX -1, shearY 1, scaleY 0 and centre (50, 25), dx = 50 - 0 +
        // 25 = 75 and dy = 25 - 50 - 0 = -25.
        transform.dx = cx - cx * transform.scaleX - cy * transform.shearX;
        transform.dy = cy - cx * transform.shearY - cy * transform.scaleY;
    }

    /**
     * The shade runs from the fill colour to the back colour.
     */
    public static void applyGradientStops(ShapeModel shape, GradientPaint gradient) {
        FillInfo fill = shape.getFill();
        // There are two stops only: position 0 gets the fill colour and position 1 the back
        // colour, each with its own opacity applied.
        gradient.positions = new float[]{0.0F, 1.0F};
        gradient.colors = new int[]{withAlpha(fill.getColor(), fill.getAlpha()), withAlpha(fill.getBackColor(), fill.getBackAlpha())};
    }

    /**
     * A path shade needs an outline of at least three vertices.
     */
    public static boolean isPathShadeSkipped(ShapeModel shape) {
        // A null handle array, or one with fewer than three vertices, leaves no outline to shade
        // along.
        return shape.getHandles() == null || shape.getHandles().length < 3;
    }

    /**
     * A shade along the outline towards center, inside half the stroke width.
     */
    public static Paint pathShadePaint(ShapeModel shape, Brush brush, long center) {
        // The size is taken as twice center. For example, center (50, 30) and stroke width 4 give
        // the rectangle (2, 2, 96, 56); with no brush or no stroke the inset is 0.
        float width = Float.intBitsToFloat((int) center) * 2.0F;
        float height = FloatMath.unpackY(center) * 2.0F;
        float inset = brush != null && brush.stroke != null ? brush.stroke.width * 0.5F : 0.0F;
        ShadePaint paint = new ShadePaint(new RectangleF(inset, inset, width - 2 * inset, height - 2 * inset), center, true);
        applyGradientStops(shape, paint);
        return paint;
    }

    public static Paint shadePaint(ShapeModel shape, long size) {
        // The area starts at the origin and spans the packed size, and the shade spreads as
        // circles from its centre.
        RectangleF area = new RectangleF(0.0F, 0.0F, Float.intBitsToFloat((int) size), FloatMath.unpackHeight(size));
        ShadePaint paint = new ShadePaint(area, Rects.center(area), false);
        applyGradientStops(shape, paint);
        return paint;
    }
}
