/*
 * Builds the outline geometry of one shape when constructed and works out its drawing style
 * lazily. The constructor chooses a size and origin, resolves guides and handle points, fills a
 * ShapeGeometry with path commands, points and text bounds according to the shape type, and then
 * hands that geometry to a ShapeRenderer. getBrush, getStrokeStyle, getPaint and getFill each
 * cache their result in a field on the first call. getBrush pulls in the stroke and the paint, and
 * getFill adds its effect to the brush. reset clears the fill, border, start time and dirty flag
 * but keeps the brush, stroke and paint.
 */
package app.chart;

import app.core.Border;
import app.core.Brush;
import app.core.CollectionUtils;
import app.core.RectangleF;
import app.core.FillEffect;
import app.core.FloatMath;
import app.core.GradientPaint;
import app.core.ImagePaint;
import app.core.Images;
import app.core.LineStyle;
import app.core.Paint;
import app.core.PaintRegistry;
import app.core.PlaceholderPaint;
import app.core.Sizes;
import app.core.SpreadMode;
import app.core.Transform;
import app.util.Rects;

public final class ShapeStyler {
    public ShapeRenderer renderer;
    public ShapeFrame context;
    public ShapeModel shape;
    public Border border;
    public PaintRegistry cache;
    public ShapeEntry owner;
    public ShapeGeometry geometry;
    public HandleFlags segments;
    /**
     * Only reset touches this flag, and it sets it to false.
     */
    public boolean dirty;
    public Diagnostics diagnostics;
    public Brush brush;
    public FillEffect fill;
    public LineStyle strokeStyle;
    public long startTime = 0L;
    /**
     * Filled in lazily by getStrokeStyle as a boxed Float, so it must not hold any other type when
     * that method runs.
     */
    public Object strokeWidth;
    /**
     * A PlaceholderPaint counts as unset, so getPaint computes a real paint over it.
     */
    public Paint paint;
    /**
     * When true, getPaint sends image fills of types 2 and 3 through applyImageFrame instead of
     * the explicit scale-and-translate transform.
     */
    public boolean flipped = false;

    public ShapeStyler(ShapeEntry owner, RenderOptions options, Diagnostics diagnostics) {
        this.owner = owner;
        this.diagnostics = diagnostics;
        ShapeBase base = owner.shape;
        this.shape = (ShapeModel) base;
        long size = base.getSize();
        long origin = owner.shape.getAnchor().getOrigin();
        // When the entry gives a specified size, the size and origin both come from the entry;
        // otherwise both come from the shape, so the two values are never mixed from different
        // sources.
        if (!FloatMath.isUnspecified(owner.size)) {
            size = owner.size;
            origin = owner.getOrigin();
        }

        this.context = new ShapeFrame(this.shape, size, options);
        this.cache = new PaintRegistry();
        ShapeModel model = this.shape;
        ShapeFrame frame = this.context;
        int[] guides = GeometryUtil.resolveGuides(model, frame.guides);
        // With zero insets, the guides resolved against the frame are reused; otherwise a second
        // set is resolved against the shape's extent rectangle and used only for the text bounds.
        int[] boundsGuides = model.getInsetX() == 0 && model.getInsetY() == 0
                ? guides
                : GeometryUtil.resolveGuides(model, Sizes.toRect(model.getExtent()));
        long[] handlePoints = GeometryUtil.handlePoints(model.getHandles(), guides);
        ShapeGeometry geometry = new ShapeGeometry(size, origin);
        HandleFlags[] flags = null;
        // Flags are built only when at least one inset is nonzero and the shape has handles; in
        // every other case handleFlags stays null.
        if (model.getInsetX() != 0 || model.getInsetY() != 0) {
            HandlePosition[] handles = model.getHandles();
            if (handles.length != 0) {
                flags = new HandleFlags[handles.length];
                int insetX = model.getInsetX();
                int insetY = model.getInsetY();

                for (int i = 0; i < handles.length; ++i) {
                    HandlePosition handle = handles[i];
                    Coordinate horizontal = handle.horizontal;
                    // An axis is flagged only for an absolute coordinate strictly past the inset.
                    // For example, with insetX 10, an absolute 12 gives true, an absolute 10 gives
                    // false, and a relative coordinate always gives false.
                    boolean beyondX = !horizontal.relative && horizontal.value > insetX;
                    Coordinate vertical = handle.vertical;
                    boolean beyondY = !vertical.relative && vertical.value > insetY;
                    flags[i] = new HandleFlags(beyondX, beyondY);
                }
            }
        }

        geometry.handleFlags = flags;
        // These text bounds are set for every type, but case 3 overwrites them below.
        geometry.bounds = GeometryUtil.textBounds(model, boundsGuides);
        switch (model.getShapeType()) {
            case 1:
                GeometryUtil.setRectangle(model.getExtent(), geometry);
                break;
            case 2: {
                long extent = model.getExtent();
                int radiusY = model.getAdjustValue(1);
                // A non-positive adjust value falls back to a plain rectangle.
                if (radiusY > 0) {
                    long frameSize = geometry.frameSize;
                    int widthBits = (int) frameSize;
                    int radiusX;
                    // frameSize packs the width as float bits in its low 32 bits and the height in
                    // its high bits. For a 200×100 frame with an adjust of 20, radiusX becomes
                    // 100/200×20 = 10 and radiusY stays 20. For a 100×200 frame, scaled is 10, so
                    // radiusX becomes 20 and radiusY becomes 10.
                    if (Float.intBitsToFloat(widthBits) > FloatMath.unpackHeight(frameSize)) {
                        radiusX = (int) (FloatMath.unpackHeight(frameSize) / Float.intBitsToFloat(widthBits) * radiusY);
                    } else {
                        int scaled = (int) (Float.intBitsToFloat(widthBits) / FloatMath.unpackHeight(frameSize) * radiusY);
                        radiusX = radiusY;
                        radiusY = scaled;
                    }

                    // There are ten commands for eight points. The outline starts on the left edge
                    // at height radiusY, runs clockwise through the top, right, bottom and left
                    // edges with a corner command between each pair, and then ends with the two
                    // point-less commands 3 and 4.
                    PathCommand[] commands = geometry.commands = new PathCommand[10];
                    long[] points = geometry.points = new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
                    commands[0] = new PathCommand(2, 0);
                    float top = radiusY;
                    points[0] = FloatMath.packPoint(0.0F, top);
                    geometry.commands[1] = new PathCommand(168, 1);
                    float left = radiusX;
                    geometry.points[1] = FloatMath.packPoint(left, 0.0F);
                    geometry.commands[2] = new PathCommand(0, 1);
                    // Unlike frameSize, extent packs its width and height as plain integers in its
                    // low and high halves, so it is read by casting rather than by float-bit
                    // conversion.
                    int width = (int) extent;
                    float right = width - radiusX;
                    geometry.points[2] = FloatMath.packPoint(right, 0.0F);
                    geometry.commands[3] = new PathCommand(167, 1);
                    float fullWidth = width;
                    geometry.points[3] = FloatMath.packPoint(fullWidth, top);
                    geometry.commands[4] = new PathCommand(0, 1);
                    int height = (int) (extent >>> 32);
                    float bottom = height - radiusY;
                    geometry.points[4] = FloatMath.packPoint(fullWidth, bottom);
                    geometry.commands[5] = new PathCommand(168, 1);
                    float fullHeight = height;
                    geometry.points[5] = FloatMath.packPoint(right, fullHeight);
                    geometry.commands[6] = new PathCommand(0, 1);
                    geometry.points[6] = FloatMath.packPoint(left, fullHeight);
                    geometry.commands[7] = new PathCommand(167, 1);
                    geometry.points[7] = FloatMath.packPoint(0.0F, bottom);
                    PathCommand[] closing = geometry.commands;
                    closing[8] = new PathCommand(3, 1);
                    closing[9] = new PathCommand(4, 0);
                } else {
                    GeometryUtil.setRectangle(model.getExtent(), geometry);
                }
                break;
            }
            case 3: {
                long extent = model.getExtent();
                (geometry.commands = new PathCommand[2])[0] = new PathCommand(162, 3);
                long[] points = geometry.points = new long[]{0L, 0L, 0L};
                float width = (int) extent;
                float centerX = width * 0.5F;
                float height = (int) (extent >>> 32);
                float centerY = 0.5F * height;
                points[0] = FloatMath.packPoint(centerX, centerY);
                geometry.points[1] = FloatMath.packPoint(centerX, centerY);
                geometry.points[2] = FloatMath.packPoint(0.0F, -2.359296E07F);
                geometry.commands[1] = new PathCommand(3, 0);
                // The text bounds are the rectangle whose corners lie where the diagonal through
                // the centre meets the ellipse, with half-width offset = ab/√(m²a²+b²). For a
                // 200×100 extent, a = 100, b = 50 and m = 0.5, giving an offset of about 70.71.
                // The corners are then about (29.29, 14.64) and (170.71, 85.36), a span of
                // 141.42×70.71.
                float slope = height / width;
                float centerYSquared = centerY * centerY;
                float centerXSquared = centerX * centerX;
                float offset = (float) Math.sqrt(centerXSquared * centerYSquared / (slope * slope * centerXSquared + centerYSquared));
                float negativeOffset = -offset;
                long start = FloatMath.packPoint(negativeOffset + centerX, slope * negativeOffset + centerY);
                long end = FloatMath.packPoint(offset + centerX, slope * offset + centerY);
                long span = FloatMath.packSize(Float.intBitsToFloat((int) end) - Float.intBitsToFloat((int) start),
                        FloatMath.unpackY(end) - FloatMath.unpackY(start));
                geometry.bounds = new RectangleF(start, span);
                break;
            }
            case 20: {
                long extent = model.getExtent();
                PathCommand[] commands = new PathCommand[2];
                geometry.commands = commands;
                commands[0] = new PathCommand(2, 0);
                commands[1] = new PathCommand(0, 1);
                // A straight line uses the resolved handle points when there are at least two;
                // otherwise it runs from (0,0) to the extent's width and height.
                if (handlePoints != null && handlePoints.length > 1) {
                    geometry.points = handlePoints;
                } else {
                    (geometry.points = new long[]{0L, 0L})[1] = FloatMath.packPoint((int) extent, (int) (extent >>> 32));
                }
                break;
            }
            default:
                // A plain rectangle is produced only for type 0 with no path commands and a
                // specified size. Every other case uses the model's own commands with the handle
                // points, even when those are null.
                if (model.getShapeType() != 0 || model.getPathCommands() != null || FloatMath.isUnspecified(model.getSize())) {
                    geometry.commands = model.getPathCommands();
                    geometry.points = handlePoints;
                } else {
                    GeometryUtil.setRectangle(model.getExtent(), geometry);
                }
                break;
        }

        this.geometry = geometry;
        // The renderer receives the finished geometry, so the geometry fields must all be set
        // before this line.
        this.renderer = new ShapeRenderer(this.shape, this.context, geometry);
    }

    public final FillEffect getFill() {
        // The effect starts out disabled, and registering it calls getBrush, which may build the
        // brush, stroke and paint first. After reset, the next call creates a new effect and adds
        // it again, while the old effect stays in the kept brush's list.
        if (this.fill == null) {
            FillEffect effect = new FillEffect();
            this.fill = effect;
            effect.enabled = false;
            CollectionUtils.add(this.getBrush().effects.items, this.fill);
        }

        return this.fill;
    }

    /**
     * The brush field is assigned before getPaint runs, so the path-shade case sees a non-null
     * brush. The brush is registered in the cache only once.
     */
    public final Brush getBrush() {
        if (this.brush == null) {
            Brush created = new Brush();
            this.brush = created;
            // The stroke is resolved before the paint and may be null for a shape without a line.
            created.stroke = this.getStrokeStyle();
            this.brush.paint = this.getPaint();
            this.cache.register(this.brush);
        }

        return this.brush;
    }

    public final LineStyle getStrokeStyle() {
        if (this.strokeStyle == null) {
            // With no line, the style stays null, so every later call checks hasLine again instead
            // of using a cached value.
            if (!this.shape.hasLine()) {
                this.strokeStyle = null;
            } else {
                LineInfo line = this.shape.getLine();
                if (this.strokeWidth == null) {
                    // The width has a floor of 0.14: a lineWidth of 0 gives 0.14, and a lineWidth
                    // of 2 gives 2. The value is stored so later calls reuse it.
                    this.strokeWidth = (float) Math.max(this.owner.lineWidth, 0.14D);
                }

                float width = (Float) this.strokeWidth;
                Diagnostics report = this.diagnostics;
                int fillKind = ((ShapeModel) line.shape).getLineFill().getFillKind();
                int capStyle = 0;
                LineStyle style;
                // Fill kind 1 gives a pattern paint, kinds 2 and 3 give an image paint, and any
                // other kind gives a solid colour with the line's alpha.
                if (fillKind != 1) {
                    if (fillKind != 2 && fillKind != 3) {
                        Paint paint = PaintFactory.solidPaint(line.getColor(), line.getAlpha());
                        style = new LineStyle(paint, 1.0F);
                    } else {
                        ImagePaint paint = new ImagePaint(((ShapeModel) line.shape).getLineFill().getImage(), 0);
                        style = new LineStyle(paint, 1.0F);
                    }
                } else {
                    Paint paint = PaintFactory.patternPaint(((ShapeModel) line.shape).getLineFill().getImage(), line.getColor(), ((ShapeModel) line.shape).getLineFill().getPattern(), (float) line.getAlpha());
                    style = new LineStyle(paint, 1.0F);
                }

                style.join = PaintFactory.toLineJoin(((ShapeModel) line.shape).getLineFill().getJoin());
                style.width = width;
                int compound = ((ShapeModel) line.shape).getLineFill().getCompound();
                // The compound arrays list band edges as fractions of the width, taken in pairs.
                // For example, kind 1 draws bands from 0 to 1/3 and from 2/3 to 1. Kinds 0 and 4
                // and every unknown value use one full band, and an unknown value also reports a
                // warning when diagnostics are present.
                if (compound != 0) {
                    if (compound != 1) {
                        if (compound != 2) {
                            if (compound != 3) {
                                if (compound != 4) {
                                    style.setCompound(new float[]{0.0F, 1.0F});
                                    if (report != null) {
                                        Warnings.report(16777216, 4, "Unsupported line style specified. Using defaults instead.", report);
                                    }
                                } else {
                                    style.setCompound(new float[]{0.0F, 0.16666667F, 0.33333334F, 0.6666667F, 0.8333333F, 1.0F});
                                }
                            } else {
                                style.setCompound(new float[]{0.0F, 0.2F, 0.4F, 1.0F});
                            }
                        } else {
                            style.setCompound(new float[]{0.0F, 0.6F, 0.8F, 1.0F});
                        }
                    } else {
                        style.setCompound(new float[]{0.0F, 0.33333334F, 0.6666667F, 1.0F});
                    }
                } else {
                    style.setCompound(new float[]{0.0F, 1.0F});
                }

                // Values 0 to 4 choose preset dashes, values 5 to 10 give explicit on-off length
                // pairs, and any other value uses preset 0 and reports a warning when diagnostics
                // are present.
                switch (((ShapeModel) line.shape).getLineFill().getDash()) {
                    case 0:
                        style.setDash(0);
                        break;
                    case 1:
                        style.setDash(1);
                        break;
                    case 2:
                        style.setDash(2);
                        break;
                    case 3:
                        style.setDash(3);
                        break;
                    case 4:
                        style.setDash(4);
                        break;
                    case 5:
                        style.setDashPattern(new float[]{1.0F, 3.0F});
                        break;
                    case 6:
                        style.setDashPattern(new float[]{4.0F, 3.0F});
                        break;
                    case 7:
                        style.setDashPattern(new float[]{8.0F, 3.0F});
                        break;
                    case 8:
                        style.setDashPattern(new float[]{4.0F, 3.0F, 1.0F, 3.0F});
                        break;
                    case 9:
                        style.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F});
                        break;
                    case 10:
                        style.setDashPattern(new float[]{8.0F, 3.0F, 1.0F, 3.0F, 1.0F, 3.0F});
                        break;
                    default:
                        style.setDash(0);
                        if (report != null) {
                            Warnings.report(16777216, 4, "Unsupported dash style specified. Using defaults instead.", report);
                        }
                        break;
                }

                // the line's cap value maps inversely onto both end caps
                int cap = line.getCap();
                // Cap 0 gives end cap 2, cap 1 gives 1, and cap 2 gives 0. Any other value throws
                // before the style is cached, so later calls retry, although strokeWidth is
                // already stored.
                int endCap;
                if (cap != 0) {
                    if (cap != 1) {
                        if (cap != 2) {
                            throw new IllegalArgumentException();
                        }
                        endCap = 0;
                    } else {
                        endCap = 1;
                    }
                } else {
                    endCap = 2;
                }

                // The second read only sets capStyle: 2 for cap 0, and 0 for cap 1 or 2.
                int capAgain = line.getCap();
                if (capAgain != 0) {
                    if (capAgain != 1 && capAgain != 2) {
                        throw new IllegalArgumentException();
                    }
                } else {
                    capStyle = 2;
                }

                style.capStyle = capStyle;
                style.startCap = endCap;
                style.endCap = endCap;
                this.strokeStyle = style;
            }
        }

        return this.strokeStyle;
    }

    public final Paint getPaint() {
        Paint current = this.paint;
        // A null result is not cached as final, so shapes with no paint repeat this work on every
        // call.
        if (current == null || current instanceof PlaceholderPaint) {
            FillInfo fillInfo = this.shape.getFill();
            boolean visible = fillInfo.isVisible();
            Paint paint = null;
            if (visible) {
                ShapeBase base = this.shape;
                boolean connector = base.isConnector();
                // Connectors, type-20 lines and shapes whose fill is suppressed get no paint.
                if (!connector && base.getShapeType() != 20 && !PaintFactory.isFillSuppressed(this.shape)) {
                    float rotation = this.shape.isRotated() ? (float) this.shape.getRotation() : 0.0F;
                    long size = this.geometry.size;
                    ShapeFrame frame = this.context;
                    boolean flipped = this.flipped;
                    // If getPaint is called before the brush exists, this is null and is passed on
                    // as null to pathShadePaint.
                    Brush brush = this.brush;
                    ShapeModel model = frame.shape;
                    switch (fillInfo.getType()) {
                        case 1:
                            paint = PaintFactory.patternPaint(fillInfo.getImage(), fillInfo.getColor(), fillInfo.getPattern(), (float) fillInfo.getAlpha());
                            break;
                        case 2: {
                            // Without an image, fill types 2 and 3 fall back to a solid colour.
                            if (fillInfo.getImage() == null) {
                                paint = PaintFactory.solidPaint(fillInfo.getColor(), fillInfo.getAlpha());
                                break;
                            }
                            ImagePaint image = new ImagePaint(fillInfo.getImage(), 0);
                            // The tiled image turns with the shape's rotation, or not at all when
                            // the shape is unrotated.
                            image.getTransform().rotate(rotation, 0);
                            if (flipped) {
                                PaintFactory.applyImageFrame(image, null);
                            }
                            paint = image;
                            break;
                        }
                        case 3: {
                            if (fillInfo.getImage() == null) {
                                paint = PaintFactory.solidPaint(fillInfo.getColor(), fillInfo.getAlpha());
                                break;
                            }
                            // Image mode 0 is used when flipped and mode 4 otherwise.
                            ImagePaint image = new ImagePaint(fillInfo.getImage(), flipped ? 0 : 4);
                            image.alpha = (float) fillInfo.getAlpha();
                            if (flipped) {
                                PaintFactory.applyImageFrame(image, frame);
                            } else {
                                // Unless the image is flipped, it is stretched onto the bounding
                                // box of the shape's four corners after inset adjustment and
                                // mapping through the frame.
                                long imageSize = Images.info(fillInfo.getImage()).size();
                                boolean aspectLocked = fillInfo.isAspectLocked();
                                long[] corners = {0L, FloatMath.packPoint(frame.shape.getWidth(), 0.0F),
                                        FloatMath.packPoint(frame.shape.getWidth(), frame.shape.getHeight()),
                                        FloatMath.packPoint(0.0F, frame.shape.getHeight())};
                                frame.mapPoints(corners, HandleMath.adjust(corners, frame.shape.getInsetX(), frame.shape.getInsetY()));
                                RectangleF bounds = Rects.bounds(corners);
                                float left = bounds.x;
                                float top = bounds.y;
                                float width = bounds.width;
                                float height = bounds.height;
                                // For a rotated shape, the width and height are replaced by the
                                // distance between the mapped corners of the frame extent.
                                if (frame.shape.isRotated()) {
                                    ShapeBase rotatedShape = frame.shape;
                                    float extentWidth = Float.intBitsToFloat((int) frame.extent);
                                    float extentHeight = FloatMath.unpackHeight(frame.extent);
                                    long start = rotatedShape.mapPoint(FloatMath.packPoint(0.0F, 0.0F));
                                    long end = rotatedShape.mapPoint(FloatMath.packPoint(extentWidth + 0.0F, extentHeight + 0.0F));
                                    int startX = (int) start;
                                    width = Float.intBitsToFloat((int) end) - Float.intBitsToFloat(startX);
                                    height = FloatMath.unpackY(end) - FloatMath.unpackY(start);
                                }

                                // For example, a 300×150 box and a 100×100 image give scales of 3
                                // and 1.5. With the aspect locked, both become 3, the larger of
                                // the two.
                                float scaleX = width / (int) imageSize;
                                float scaleY = height / (int) (imageSize >>> 32);
                                if (aspectLocked) {
                                    if (scaleX > scaleY) {
                                        scaleY = scaleX;
                                    } else {
                                        scaleX = scaleY;
                                    }
                                }

                                Transform transform = new Transform();
                                transform.scale(scaleX, scaleY, 0);
                                double offset = frame.rotationOffset;
                                double angle = frame.shape.getRotation() + offset;
                                // A rotated shape with a nonzero total angle is anchored at its
                                // first mapped corner instead of at the top-left of the bounding
                                // box.
                                if (frame.shape.isRotated() && angle != 0.0) {
                                    left = Float.intBitsToFloat((int) corners[0]);
                                    top = FloatMath.unpackY(corners[0]);
                                    transform.rotate((float) angle, 1);
                                }

                                transform.translate(left, top, 1);
                                image.transform = transform;
                            }
                            paint = image;
                            break;
                        }
                        case 4:
                        case 7:
                        case 8:
                        case 10: {
                            FillInfo shapeFill = model.getFill();
                            int widthBits = (int) size;
                            // A zero width or zero height leaves the paint null.
                            if (!(Float.intBitsToFloat(widthBits) == 0.0F || FloatMath.unpackHeight(size) == 0.0F)) {
                                if (PaintFactory.isUniformGradient(shapeFill)) {
                                    paint = PaintFactory.solidPaint(shapeFill.getColor(), shapeFill.getAlpha());
                                } else {
                                    RectangleF area = new RectangleF(0.0F, 0.0F, Float.intBitsToFloat(widthBits), FloatMath.unpackHeight(size));
                                    // The fill angle is negated and then shifted by 90 degrees, so
                                    // a fill angle of 0 gives -90.
                                    float angle = -(float) shapeFill.getAngle() - 90.0F;
                                    float textRotation = (float) model.getTextRotation();
                                    Transform transform = new Transform();
                                    boolean rotated = model.isRotated();
                                    long center = Rects.center(area);
                                    RectangleF gradientArea;
                                    // For a rotated shape, the gradient is aligned on the plain
                                    // area and the text rotation is applied afterwards as an extra
                                    // rotation. Otherwise the area is first turned by the text
                                    // rotation, and the gradient is aligned on that turned area.
                                    if (rotated) {
                                        transform.rotateAround(angle, center);
                                        gradientArea = Rects.rotatedBounds(area, -angle);
                                        PaintFactory.alignGradient(transform, angle, area);
                                        transform.rotateAround(textRotation, Rects.center(area));
                                    } else {
                                        transform.setRotateAround(angle, center);
                                        RectangleF turned = Rects.rotatedBounds(area, textRotation);
                                        gradientArea = Rects.rotatedBounds(turned, -angle);
                                        PaintFactory.alignGradient(transform, angle, turned);
                                    }

                                    SpreadMode spread = SpreadMode.PAD;
                                    GradientPaint gradient = new GradientPaint(gradientArea, spread, spread);
                                    paint = gradient;
                                    gradient.transform = transform;
                                    gradient.getTransform().scaleBy(1.00001F, 1.00001F);
                                    gradient.tileMode = 1;
                                    PaintFactory.applyGradientStops(model, gradient);
                                }
                            }
                            break;
                        }
                        case 6:
                            // Closed paths that are not skipped get a path shade centred at half
                            // the size. Open or skipped paths fall through to the plain shade.
                            if (!model.isOpenPath() && !PaintFactory.isPathShadeSkipped(model)) {
                                paint = PaintFactory.pathShadePaint(model, brush,
                                        FloatMath.packPoint(Float.intBitsToFloat((int) size) * 0.5F, FloatMath.unpackHeight(size) * 0.5F));
                                break;
                            }
                            // falls through to the plain shade paint
                        case 5:
                            paint = PaintFactory.shadePaint(model, size);
                            break;
                        default:
                            paint = PaintFactory.solidPaint(fillInfo.getColor(), fillInfo.getAlpha());
                            break;
                    }
                    // A null result here is recomputed on the next call.
                    this.paint = paint;
                } else {
                    this.paint = null;
                }
            } else {
                this.paint = null;
            }
        }

        return this.paint;
    }

    public final void reset() {
        // The brush, stroke style and paint survive a reset, and so does the old fill effect
        // already in the brush's effect list.
        this.fill = null;
        this.startTime = 0L;
        this.dirty = false;
        this.border = null;
    }
}
