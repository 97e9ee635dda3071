/*
 * Holds the drawing state a metafile player works with: the selected font, pen and brush, colors,
 * alignment and modes, plus a canvas and a coordinate surface chosen by metafile type. The player
 * selects entries from its object table through selectObject. Selecting a pen or font drops the
 * cached stroke or font metrics, so getStroke and getFontMetrics rebuild them on next use. Drawing
 * calls map coordinates through the surface transform before reaching the canvas. The text helpers
 * combine font metrics, alignment, escapement and stretching into transforms.
 */
package app.core;

import java.util.Objects;

/**
 * Represents a Windows GDI Device Context and associated data.
 */
public final class DeviceContext {

    public GdiFont font;

    public PenObject pen;

    public MetafileDocument metafile;

    public MetafilePlayer player;

    public StateStack stack;

    public MetafileSurface surface;

    public GraphicsContext graphicsContext;

    public DrawingCanvas canvas;

    /**
     * When false, getDrawMode always returns 2; when true, stretchMode decides.
     */
    public boolean isMemory;

    public int bkMode;

    public Color textColor;

    public Color bkColor;

    public int mixMode;

    public int textAlign;

    public int pathState;

    public int stretchMode = 1;

    public long lastTimestamp = 0;

    /**
     * Null means getStroke must rebuild the stroke from pen on its next call.
     */
    public StrokeStyle strokeCache;

    /**
     * Built lazily by getFontMetrics; buildTextMatrix reads this field directly, so it must be
     * built before that call.
     */
    public ScaledFont fontMetrics;

    public BrushObject brush;

    public int rop2Mode;

    public DeviceContext(MetafilePlayer player, MetafileDocument metafile, boolean isMemory,
                         GraphicsContext graphicsContext) {
        this.player = player;
        this.metafile = metafile;
        this.isMemory = isMemory;
        this.graphicsContext = graphicsContext;

        this.canvas = new DrawingCanvas(RectangleF.from(this.metafile.header), 1);

        int type = this.metafile.type;
        MetafileSurface surface;
        // Type 1 uses a zero origin and unit scale. Type 2 takes the header origin with x in the
        // low 32 bits and y in the high 32 bits, and scales by DPI over 96, so 192 DPI gives 2.
        // Types 3 to 5 need an EMF header and fail with NullPointerException without one.
        switch (type) {
            case 1:
                surface = new WmfSurface(GeometryUtils.toRect(metafile.bounds), 0L,
                        GeometryUtils.toRect(metafile.header.getExtent()), 1f, 1f);
                break;
            case 2:
                long origin;
                surface = new WmfSurface(GeometryUtils.toRect(metafile.bounds), FloatMath.packPoint(
                        (int) (origin = metafile.header.getOrigin()),
                        (int) (origin >> 32)),
                        GeometryUtils.toRect(metafile.header.getExtent()),
                        metafile.getDpiX() / 96f,
                        metafile.getDpiY() / 96f);
                break;
            case 3:
            case 4:
            case 5:
                EmfHeader hdr = this.metafile.emfHeader;
                Objects.requireNonNull(hdr);
                surface = new EmfSurface(FloatMath.packPoint(hdr.boundsX, hdr.boundsY),
                        FloatMath.packPoint(hdr.frameX, hdr.frameY),
                        FloatMath.packPoint(hdr.deviceX, hdr.deviceY));
                break;
            default:
                throw new IllegalStateException("Unknown metafile type.");
        }
        this.surface = surface;
        stack = new StateStack(this);

        bkMode = 2;
        textColor = Color.BLACK;
        bkColor = Color.WHITE;
        textAlign = 0;
        pathState = 0;
        mixMode = 1;
        rop2Mode = 13;
        font = new GdiFont(this.isMemory);
        pen = new PenObject();
        // This prebuilt stroke is returned by getStroke until a type-2 object is selected. As in
        // GDI, the default pen is black (BLACK_PEN) and the default brush white (WHITE_BRUSH).
        strokeCache = new StrokeStyle(textColor, 1f);
        strokeCache.capType = 2;
        strokeCache.joinType = 2;
        brush = new SolidBrush(bkColor);
    }

    /**
     * A negative scale on either axis counts as flipped, which moves where the text helpers apply
     * stretch signs.
     */
    public boolean isFlipped() {
        return surface.getTransform().scaleX < 0 || surface.getTransform()
                .scaleY < 0;
    }

    public PaintSpec createBrushPaint(int brushIndex) {
        BrushObject brush = (BrushObject) player.objects.get(brushIndex);
        return brush.toPaint(this);
    }

    /**
     * Selects an object from the object table into the device context.
     */
    public void selectObject(int objectIndex) {
        // A missing entry returns quietly below, while an entry that is not a GdiObject fails the
        // cast.
        GdiObject obj = (GdiObject) player.objects.get(objectIndex);
        if (obj == null) {
            // Nothing is selected for a missing object.
            return;
        }

        // Types 1, 2 and 6 replace the brush, pen or font and clear the matching cache. Types 4,
        // 10 and 11 are accepted but change nothing, and any other type throws.
        switch (obj.getType()) {
            case 1:
                brush = (BrushObject) obj;
                break;
            case 2:
                pen = (PenObject) obj;
                strokeCache = null;
                break;
            case 4:
                break;
            case 6:
                font = (GdiFont) obj;
                fontMetrics = null;
                break;
            case 10:
            case 11:
                break;
            default:
                throw new IllegalStateException(
                        "Unknown GDI object type.");
        }
    }


    public StrokeStyle getStroke() {
        if (strokeCache != null) {
            return strokeCache;
        }

        // Used as the gap color of hatched pens, and fully transparent when bkMode is 1.
        Color actualBackground = getBackgroundColor();

        StrokeStyle ret = null;
        // With brushType 0, ret stays null; null is returned and cached, so each later call
        // rebuilds it.
        if (pen.brushType != 0) {
            // A cosmetic pen without the 0x10000 bit is one unit wide whatever pen.width is, and
            // keeps StrokeStyle's default cap and join.
            if (pen.cosmetic && (pen.penStyle & 0x10000) == 0) {
                // Cosmetic pen: one unit wide with fixed dash lengths
                ret = new StrokeStyle(pen.color, 1f);

                // The low four bits choose the dash style; styles 5, 6 and 9 to 15 keep the
                // default style.
                switch (pen.penStyle & 0xf) {
                    case 0:
                        ret.setStyle(0);
                        break;
                    case 1:
                        ret.setStyle(5);
                        ret.setDashPattern(new float[] {18, 6});
                        break;
                    case 2:
                        ret.setStyle(5);
                        ret.setDashPattern(new float[] {3, 3});
                        break;
                    case 3:
                        ret.setStyle(5);
                        ret.setDashPattern(new float[] {9, 6, 3, 6});
                        break;
                    case 4:
                        ret.setStyle(5);
                        ret.setDashPattern(new float[] {9, 3, 3, 3, 3, 3});
                        break;
                    case 7:
                        ret.setStyle(5);
                        int[] userDashes = pen.dashPattern;
                        float[] userDashStyle = new float[userDashes.length];
                        for (int k = 0; k < userDashes.length; k++) {
                            // User entries are tripled, so {2, 1} becomes {6, 3}; an array that
                            // StrokeStyle rejects is replaced by an empty pattern.
                            userDashStyle[k] = userDashes[k] * 3;
                        }
                        if (!StrokeStyle.isValidDashPattern(
                                userDashStyle)) {
                            userDashStyle = new float[0];
                        }
                        ret.setDashPattern(userDashStyle);
                        break;
                    case 8:
                        ret.setStyle(5);
                        ret.setDashPattern(new float[] {1, 1});
                        break;
                    default:
                        break;
                }

            } else if (pen.brushType != 0) {
                // Type 2 draws hatch lines in the pen color over the background, type 3 uses the
                // pen's bitmap, and any other type uses a solid color, all at pen.width.
                switch (pen.brushType) {
                    case 2:
                        HatchPattern polka = new HatchPattern(pen.hatchStyle, pen.color, actualBackground);
                        ret = new StrokeStyle(polka, pen.width);
                        break;
                    case 3:
                        BitmapPattern bm = new BitmapPattern(pen.patternBitmap, 0);
                        ret = new StrokeStyle(bm, pen.width);
                        break;
                    default:
                        ret = new StrokeStyle(pen.color, pen.width);
                        break;
                }

                int[] dashes = pen.dashPattern;
                switch (pen.penStyle & 0xf) {
                    case 0:
                        ret.setStyle(0);
                        break;
                    case 1:
                        ret.setStyle(1);
                        break;
                    case 2:
                        ret.setStyle(2);
                        break;
                    case 3:
                        ret.setStyle(3);
                        break;
                    case 4:
                        ret.setStyle(4);
                        break;
                    case 7:
                        ret.setStyle(5);
                        float scale = ret.width;
                        int[] windowsDashStyle = dashes;
                        float[] dashStyle = new float[windowsDashStyle.length];
                        for (int k = 0; k < windowsDashStyle.length; k++) {
                            // Entries are divided by the stroke width, so width 4 with {8, 4}
                            // becomes {2, 1}.
                            dashStyle[k] = windowsDashStyle[k] / scale;
                        }
                        if (!StrokeStyle.isValidDashPattern(
                                dashStyle)) {
                            dashStyle = new float[0];
                        }
                        ret.setDashPattern(dashStyle);
                        break;
                    default:
                        break;
                }

                // Bits 0x0F00 choose the end cap: 0 gives cap type 2, 0x100 gives 1 and 0x200
                // gives 0; any other value throws and no stroke is built.
                int capStyle = (pen.penStyle) & 0xf00;
                int capMode;
                switch (capStyle) {
                    case 0:
                        capMode = 2;
                        break;
                    case 256:
                        capMode = 1;
                        break;
                    case 512:
                        capMode = 0;
                        break;
                    default:
                        throw new IllegalStateException(
                                "Unknown pen end cap style.");
                }
                ret.capType = capMode;

                // Bits 0xF000 choose the join the same way: 0 gives 2, 0x1000 gives 1 and 0x2000
                // gives 0; anything else throws.
                int lineJoin = 0xf000
                            & (pen.penStyle);
                int lineJoinStyle;
                switch (lineJoin) {
                    case 0:
                        lineJoinStyle = 2;
                        break;
                    case 4096:
                        lineJoinStyle = 1;
                        break;
                    case 8192:
                        lineJoinStyle = 0;
                        break;
                    default:
                        throw new IllegalStateException(
                                "Unknown pen join style.");
                }
                ret.joinType = lineJoinStyle;
            }
        }

        return strokeCache = ret;
    }

    public ScaledFont getFontMetrics() {
        if (this.fontMetrics != null) {
            return this.fontMetrics;
        }
        // With no style bits set, bold (weight 700 or more, bit 1) and italic (bit 2) are written
        // back into font.style, so the shared font object itself changes.
        int style = font.style;
        if (style == 0) {
            if (font.weight >= 700) {
                font.style = style | 1;
            }
            if (font.italic) {
                font.style |= 2;
            }
            style = font.style;
        }
        FontFace face = graphicsContext.fontProvider.findFont(font.faceName, style);
        if (face == null) {
            // Fallback order: exact face name, then the name without "_GB2312", then Microsoft Sans
            // Serif: the installed face or else the project's copy of DejaVu Sans under that name,
            // so that the text keeps a text face's size.
            face = graphicsContext.fontProvider.findFont(font.faceName.replace("_GB2312", ""), style);
        }
        if (face == null) {
            face = graphicsContext.fontProvider.getFont("Microsoft Sans Serif", style);
        }
        // Height 0 falls back to 12, and a negative height is the em size, so -16 gives 16. A
        // positive cell height is scaled by unitsPerEm over ascent plus descent: 20 with 2048
        // units and 2400 gives about 17.07.
        int height = font.height;
        float size;
        if (height == 0) {
            size = 12.0F;
        } else if (height < 0) {
            size = -height;
        } else {
            // Convert the cell height to an em size
            float scaledHeight = height * face.unitsPerEm;
            WinMetrics winMetrics = face.winMetrics;
            size = scaledHeight / (winMetrics.ascent + winMetrics.descent);
        }
        float scaledSize = font.hasHeightScale() ? font.getHeightScale(graphicsContext, metafile) * size : size;
        this.fontMetrics = new ScaledFont(scaledSize, style, face, false, false, false);
        return fontMetrics;
    }

    /**
     * The rectangle becomes a path, is mapped to device space by the surface transform and is
     * drawn with mode 4; strokeRect differs only in using mode 1.
     */
    public void fillRect(RectangleF rect) {
        Transform transform =
                surface.getTransform();

        Path path = new Path();
        CollectionUtils.addAll(
                path.figures, Path.ofRect(rect).figures);
        path.transform(transform);
        Outline pb = new Outline(
                        path);
        canvas.draw(pb, 4);
    }

    public void strokeRect(RectangleF rect) {
        Transform transform =
                surface.getTransform();

        Path path = new Path();
        CollectionUtils.addAll(
                path.figures, Path.ofRect(rect).figures);
        path.transform(transform);
        Outline pb = new Outline(
                        path);
        canvas.draw(pb, 1);
    }

    public Color getBackgroundColor() {
        var result = bkColor;
        // A hatch's background: with bkMode 1 (transparent) a new, fully transparent color is
        // returned; bkColor itself is never changed.
        if (bkMode == 1) {
            result = new Color(0, result);
        }
        return result;
    }

    public int getDrawMode() {
        // A memory context gets 0 only when stretchMode is 2, so with the default stretchMode of 1
        // it gets 1.
        if (!isMemory) {
            return 2;
        } else if (stretchMode != 2) {
            return 1;
        } else {
            return 0;
        }
    }

    public PaintSpec getBrushPaint() {
        return brush.toPaint(this);
    }

    public void moveToPoint(long point) {
        // x is unpacked from the low 32 bits and repacked with y before being mapped to device
        // space.
        point = surface.getTransform()
                .transformPoint(FloatMath.packPoint(Float.intBitsToFloat((int) point), FloatMath.getY(point)));
        canvas.moveTo(point);
    }

    public Transform buildTextMatrix(int stretchMode, float srcw, float dstw,
                              boolean isLandscape) {
        // Generate the matrix
        Transform worldTransformToApply = new Transform();
        // A zero font width leaves x unscaled. Otherwise x is scaled by the requested width over
        // the face's average character width at the current size. For width 10, size 20,
        // averageCharWidth 1000 and 2000 units per em, that average is 10 and the ratio is 1.
        float charwidth = font.width;
        if (charwidth == 0.0F)
            charwidth = 1.0F;
        else {
            charwidth = Math.abs(charwidth) / (fontMetrics.size
                    * fontMetrics.typeface.averageCharWidth
                    / fontMetrics.typeface.unitsPerEm);
        }
        worldTransformToApply.setScale(charwidth, 1.0F);
        // On an unflipped surface, both signs are applied here, so srcw 100 and dstw -50 give x
        // 0.5 and y -1; on a flipped surface, buildTextOrigin applies the signs instead.
        if (stretchMode == 1) {
            float tstretch = Math.abs(dstw / srcw);
            worldTransformToApply.scale(
                    tstretch * (isFlipped() ? 1.0F : Math.signum(srcw)),
                    isFlipped() ? 1.0F : Math.signum(dstw), 1);
        }
        if (font.vertical && isLandscape) {
            worldTransformToApply.rotate(-90.0F, 1);
            worldTransformToApply.translate(
                    getFontMetrics().getHeight() - getFontMetrics().getAscent(),
                    getFontMetrics().getAscent(), 1);
        }
        return worldTransformToApply;
    }

    public Transform buildTextOrigin(long origin, long extent, int stretchMode, float srcw, float dstw) {
        // Horizontal alignment bits
        int align = textAlign & 6;
        float xoff = 0;
        switch (align) {
            case 0:
                xoff = 0;
                break;
            case 6:
                xoff = -Float.intBitsToFloat(
                        (int) extent) / 2.0F;
                break;
            case 2:
                xoff = -Float.intBitsToFloat(
                        (int) extent);
                break;
            default:
                xoff = 0;
                break;
        }

        // Vertical alignment bits
        int vert = textAlign & 0x18;
        float yoff = 0;
        switch (vert) {
            case 0:
                yoff = getFontMetrics().toPixels(
                        getFontMetrics().typeface.lineMetrics.ascent);
                break;
            case 8:
                yoff = -getFontMetrics().toPixels(
                        getFontMetrics().typeface.lineMetrics.descent);
                break;
            default:
                yoff = 0;
                break;
        }
        long pos = FloatMath.packPoint(xoff, yoff);

        // The alignment offset and origin come first, then the surface transform. The rotation,
        // flip and inverse height scale sit between translations by minus and plus tp, the origin
        // mapped to device space, so they pivot about that point.
        Transform m = new Transform();
        m.translate(
                Float.intBitsToFloat((int) pos), FloatMath.getY(pos), 1);
        m.translate(
                Float.intBitsToFloat((int) origin),
                FloatMath.getY(origin), 1);
        m.multiply(surface.getTransform(), 1);

        long tp = surface.getTransform()
                .transformPoint(origin);
        m.translate(-Float.intBitsToFloat((int) tp), -FloatMath.getY(tp), 1);
        // Rotate by the font's escapement, given in tenths of a degree
        m.rotate(-(font.escapement / 10f), 1);
        // An escapement of 900 rotates by -90 degrees.
        if (stretchMode == 1 && isFlipped()) {
            m.scale(
                    Math.signum(srcw),
                    Math.signum(dstw), 1);
        }
        // Dividing by the height scale shrinks y, so a scale of 2 gives 0.5.
        m.scale(1, 1 / font.getHeightScale(graphicsContext, metafile), 1);
        m.translate(Float.intBitsToFloat((int) tp), FloatMath.getY(tp),
        1);
        return m;
    }

}
