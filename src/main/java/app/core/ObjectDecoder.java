/*
 * Turns the gathered bytes of one EMF+ object into a stored drawing object. decode reads buffer
 * through a RecordReader, picks the reader for objectType and stores the result in the context's
 * object table under objectId. The static readers follow the EMF+ field order, reading and
 * dropping unused fields so later ones stay aligned, and call each other for nested data: pens
 * read a brush, texture brushes an image, path gradients and regions a path. Counts read from the
 * data are checked against the bytes left before arrays are allocated.
 */
package app.core;

import app.chart.SolidPaint;
import java.util.ArrayList;
import java.util.List;

/**
 * Deserializes EMF+ objects (EmfPlusObject record data, possibly gathered from continued
 * records) into the object table: 1 brush, 2 pen, 3 path, 4 region, 5 image, 6 font,
 * 7 string format, 8 image attributes, 9 custom line cap.
 */
public final class ObjectDecoder {
    public ProcessorContext context;
    public boolean continuing;
    /**
     * Must hold the complete object data, along with objectId and objectType, before decode is
     * called.
     */
    public ChunkBuffer buffer;
    public int totalSize;
    public int objectId;
    public int objectType;

    public ObjectDecoder(ProcessorContext context) {
        this.context = context;
    }

    public void decode() {
        // decode ends any continuation, even when the type turns out unknown.
        continuing = false;
        RecordReader reader = new RecordReader(buffer.getData(), 0, buffer.size());
        ObjectTable objects = context.objects;
        switch (objectType) {
            case 1:
                objects.put(objects.brushes, objectId, readBrush(reader));
                break;
            case 2:
                objects.put(objects.pens, objectId, readPen(reader));
                break;
            case 3:
                objects.put(objects.paths, objectId, readPath(reader));
                break;
            case 4:
                objects.put(objects.regions, objectId, readRegion(reader));
                break;
            case 5:
                objects.put(objects.images, objectId, readImage(reader));
                break;
            case 6:
                objects.put(objects.fonts, objectId, readFont(reader));
                break;
            case 7:
                objects.put(objects.formats, objectId, readStringFormat(reader));
                break;
            case 8: {
                // Image attributes: version and a reserved field are skipped and only the wrap
                // mode is kept; the fields after it are not read.
                reader.readInt();
                reader.readInt();
                int wrapMode = reader.readInt();
                objects.put(objects.attributes, objectId, wrapMode);
                break;
            }
            case 9:
                // A custom line cap is stored as its raw remaining bytes.
                objects.put(objects.caps, objectId, reader.readBytes(reader.remaining()));
                break;
            default:
                // An unknown type only adds a warning; nothing is stored under objectId.
                context.document.warnings.add(2, 1, "Unknown EMF+ object type {0}.", String.valueOf(objectType));
                break;
        }
    }

    static SpreadMode toSpread(int wrapMode) {
        // WrapMode 0 tiles (repeat), 1 to 3 tile with flips (reflect), and anything else, clamp
        // included, pads.
        switch (wrapMode) {
            case 0:
                return SpreadMode.REPEAT;
            case 1:
            case 2:
            case 3:
                return SpreadMode.REFLECT;
            default:
                return SpreadMode.PAD;
        }
    }

    /** An EmfPlusBrush: Version, Type, then the brush data of that type. */
    public static Paint readBrush(RecordReader reader) {
        // Version is skipped; type 0 is solid, 1 hatch, 2 texture, 3 path gradient, 4 linear
        // gradient.
        reader.readInt();
        int type = reader.readInt();
        switch (type) {
            case 0:
                return new SolidPaint(reader.readColor().argb);
            case 1: {
                int style = reader.readInt();
                Color fore = reader.readColor();
                Color back = reader.readColor();
                return new HatchPaint(style, fore, back);
            }
            case 2: {
                int flags = reader.readInt();
                int wrapMode = reader.readInt();
                // Flag 0x02 marks an optional transform, which comes before the image data.
                Transform transform = (flags & 0x02) != 0 ? reader.readMatrix() : null;
                ImagePaint paint = new ImagePaint(readImage(reader), wrapMode);
                paint.transform = transform;
                return paint;
            }
            case 3: {
                int flags = reader.readInt();
                int wrapMode = reader.readInt();
                Color center = reader.readColor();
                long centerPoint = reader.readPoint();
                int colorCount = reader.readInt();
                // The check allows at most 4 bytes per colour, so a count the data cannot hold, or
                // a negative one, is rejected before the array is allocated.
                if (colorCount < 0 || colorCount > reader.remaining() / 4) {
                    throw new IllegalStateException("Colour count does not fit the object.");
                }
                Color[] surrounding = new Color[colorCount];
                for (int i = 0; i < colorCount; i++) {
                    surrounding[i] = reader.readColor();
                }
                Path boundary;
                // Flag 0x01 means a boundary path preceded by its byte size, which is skipped;
                // otherwise a point count and points form a closed polygon.
                if ((flags & 0x01) != 0) {
                    reader.readInt();
                    boundary = readPath(reader);
                } else {
                    long[] points = PointReader.read(reader, reader.readInt(), false, false);
                    boundary = app.util.EmfPlusUtils.createPolygon(points, true);
                }
                RectangleF bounds = boundary.getBounds();
                // Approximated as a gradient from the centre colour to the first surrounding one.
                GradientPaint paint = new GradientPaint(bounds, toSpread(wrapMode), toSpread(wrapMode));
                // With no surrounding colours both stops use the centre colour, giving a flat
                // fill.
                paint.colors = new int[]{center.argb, colorCount > 0 ? surrounding[0].argb : center.argb};
                paint.positions = new float[]{0.0F, 1.0F};
                if ((flags & 0x02) != 0) {
                    paint.transform = reader.readMatrix();
                }
                return paint;
            }
            case 4: {
                int flags = reader.readInt();
                int wrapMode = reader.readInt();
                RectangleF rect = reader.readRectF();
                Color start = reader.readColor();
                Color end = reader.readColor();
                // Two reserved ints follow the colours.
                reader.readInt();
                reader.readInt();
                GradientPaint paint = new GradientPaint(rect, toSpread(wrapMode), toSpread(wrapMode));
                paint.colors = new int[]{start.argb, end.argb};
                paint.positions = new float[]{0.0F, 1.0F};
                if ((flags & 0x02) != 0) {
                    paint.transform = reader.readMatrix();
                }
                // Flag 0x04 adds preset colours: a count, all positions, then all colours, 8 bytes
                // per entry, as the count check enforces; they replace the two-colour stops.
                if ((flags & 0x04) != 0) {
                    int count = reader.readInt();
                    if (count < 0 || count > reader.remaining() / 8) {
                        throw new IllegalStateException("Blend count does not fit the object.");
                    }
                    float[] positions = new float[count];
                    int[] colors = new int[count];
                    for (int i = 0; i < count; i++) {
                        positions[i] = reader.readFloat();
                    }
                    for (int i = 0; i < count; i++) {
                        colors[i] = reader.readInt();
                    }
                    paint.positions = positions;
                    paint.colors = colors;
                }
                return paint;
            }
            default:
                throw new IllegalStateException("Unknown brush type " + type + ".");
        }
    }

    /** An EmfPlusPen: Version, Type, EmfPlusPenData (flags, unit, width, optional data), brush. */
    public static LineStyle readPen(RecordReader reader) {
        // Version and type are skipped, then flags, unit and width are read; the unit is not
        // applied to the width.
        reader.readInt();
        reader.readInt();
        int flags = reader.readInt();
        reader.readUnit();
        float width = reader.readFloat();
        int startCap = 0;
        int endCap = 0;
        int join = 0;
        int dashStyle = 0;
        float[] dashes = null;
        float[] compound = null;
        // Optional fields follow in flag-bit order and must all be consumed, even the dropped ones
        // (transform, miter limit, dash cap, dash offset, alignment, custom caps), or the trailing
        // brush would be read from the wrong offset.
        if ((flags & 0x01) != 0) {
            reader.readMatrix();
        }
        if ((flags & 0x02) != 0) {
            startCap = reader.readInt();
        }
        if ((flags & 0x04) != 0) {
            endCap = reader.readInt();
        }
        if ((flags & 0x08) != 0) {
            join = reader.readInt();
        }
        if ((flags & 0x10) != 0) {
            reader.readFloat();
        }
        if ((flags & 0x20) != 0) {
            dashStyle = reader.readInt();
        }
        if ((flags & 0x40) != 0) {
            reader.readInt();
        }
        if ((flags & 0x80) != 0) {
            reader.readFloat();
        }
        if ((flags & 0x100) != 0) {
            dashes = readFloats(reader);
        }
        if ((flags & 0x200) != 0) {
            reader.readInt();
        }
        if ((flags & 0x400) != 0) {
            compound = readFloats(reader);
        }
        if ((flags & 0x800) != 0) {
            // Custom caps are skipped by their leading byte size.
            reader.skip(reader.readInt());
        }
        if ((flags & 0x1000) != 0) {
            reader.skip(reader.readInt());
        }
        LineStyle style = new LineStyle(readBrush(reader), width);
        style.startCap = startCap;
        style.endCap = endCap;
        style.join = join;
        // setDash must come first because it clears any pattern; setDashPattern then switches the
        // style to custom (5).
        style.setDash(dashStyle);
        if (dashes != null) {
            style.setDashPattern(dashes);
        }
        if (compound != null) {
            style.setCompound(compound);
        }
        return style;
    }

    private static float[] readFloats(RecordReader reader) {
        int count = reader.readInt();
        // A bound of 4 bytes per float limits the count before allocating.
        if (count < 0 || count > reader.remaining() / 4) {
            throw new IllegalStateException("Count does not fit the object.");
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = reader.readFloat();
        }
        return values;
    }

    /**
     * An EmfPlusPath: Version, PathPointCount, PathPointFlags (0x4000 C 16-bit points, 0x1000 R
     * run-length point types, 0x0800 P relative points), the points, then the point types
     * (low 3 bits 0 start, 1 line, 3 bezier; 0x80 closes the figure).
     */
    public static Path readPath(RecordReader reader) {
        reader.readInt();
        int count = reader.readInt();
        int flags = reader.readInt();
        // Flag 0x0800 selects relative points and 0x4000 16-bit ones; PointReader handles both.
        long[] points = PointReader.read(reader, count, (flags & 0x0800) != 0, (flags & 0x4000) != 0);
        int[] types = new int[count];
        if ((flags & 0x1000) != 0) {
            int index = 0;
            while (index < count) {
                // Run-length types are byte pairs: the low 6 bits of the first give the repeat
                // count, then comes the type; the index bound keeps a run within count.
                int run = reader.readByte() & 0x3F;
                int type = reader.readByte();
                for (int i = 0; i < run && index < count; i++) {
                    types[index++] = type;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                types[i] = reader.readByte();
            }
        }
        Path path = new Path();
        Figure figure = null;
        List<Long> run = new ArrayList<>();
        int runType = 1;
        for (int i = 0; i < count; i++) {
            int type = types[i] & 0x07;
            // A start type, or any point after a closed figure, flushes the old run and opens a
            // new figure.
            if (type == 0 || figure == null) {
                flushRun(figure, run, runType);
                figure = new Figure();
                CollectionUtils.add(path.figures, figure);
                runType = 1;
            } else if (type != runType && run.size() > 1) {
                long last = run.get(run.size() - 1);
                flushRun(figure, run, runType);
                run.add(last);
            }
            // A start point keeps runType, so it joins whatever run the following points form.
            if (type != 0) {
                runType = type;
            }
            run.add(points[i]);
            // The 0x80 close flag ends the figure at this point; figure becomes null, so the next
            // point opens a new one.
            if ((types[i] & 0x80) != 0) {
                flushRun(figure, run, runType);
                figure.closed = true;
                figure = null;
            }
        }
        // Flushes the last open figure's run; after a close, figure is null and this only clears
        // the run.
        flushRun(figure, run, runType);
        return path;
    }

    /** Ends a run of points of one type as a segment of the figure. */
    private static void flushRun(Figure figure, List<Long> run, int runType) {
        // A single point becomes a segment only as the first of an empty figure, which keeps a
        // lone start point; a bezier run needs two or more points, else it becomes a line. The run
        // is cleared in every case.
        if (figure != null && (run.size() > 1 || (run.size() == 1 && figure.segments.isEmpty()))) {
            long[] points = new long[run.size()];
            for (int i = 0; i < points.length; i++) {
                points[i] = run.get(i);
            }
            figure.addSegment(runType == 3 && points.length > 1 ? new BezierSegment(points) : new LineSegment(points));
        }
        run.clear();
    }

    /** An EmfPlusRegion: Version, RegionNodeCount, then the node tree. */
    public static Region readRegion(RecordReader reader) {
        // Version and node count are skipped; the tree ends where its nodes end.
        reader.readInt();
        reader.readInt();
        return readRegionNode(reader, 0);
    }

    private static Region readRegionNode(RecordReader reader, int depth) {
        // Depth is capped at 64 so nested data cannot drive unbounded recursion.
        if (depth > 64) {
            throw new IllegalStateException("Region nesting too deep.");
        }
        int type = reader.readInt();
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            // Combine nodes read the left subtree fully, then the right.
            case 5: {
                Region left = readRegionNode(reader, depth + 1);
                Region right = readRegionNode(reader, depth + 1);
                return new CombinedRegion(type, left, right);
            }
            case 0x10000000:
                // 0x10000000 is a rectangle, 0x10000001 a path after a skipped byte size,
                // 0x10000002 empty, 0x10000003 the shared infinite region.
                return new PathRegion(Path.ofRect(reader.readRectF()));
            case 0x10000001:
                reader.readInt();
                return new PathRegion(readPath(reader));
            case 0x10000002:
                return new PathRegion(new Path());
            case 0x10000003:
                return InfiniteRegion.INSTANCE;
            default:
                throw new IllegalStateException("Unknown region node type " + type + ".");
        }
    }

    /** An EmfPlusImage: Version, Type (1 bitmap, 2 metafile), then the image data. */
    public static ImageRecord readImage(RecordReader reader) {
        // Version is skipped; a bitmap gives width, height, stride, pixel format and a type where
        // 1 means compressed, then the rest as data.
        reader.readInt();
        int type = reader.readInt();
        ImageRecord image = new ImageRecord(type);
        if (type == 1) {
            image.width = reader.readInt();
            image.height = reader.readInt();
            image.stride = reader.readInt();
            image.pixelFormat = reader.readInt();
            image.compressed = reader.readInt() == 1;
            image.data = reader.readBytes(reader.remaining());
        } else if (type == 2) {
            image.metafileType = reader.readInt();
            int size = reader.readInt();
            // The metafile's declared size is clamped to the bytes left.
            image.data = reader.readBytes(Math.min(size, reader.remaining()));
        } else {
            image.data = reader.readBytes(reader.remaining());
        }
        return image;
    }

    /** An EmfPlusFont: Version, EmSize, SizeUnit, FontStyleFlags, Reserved, Length, FamilyName. */
    public static FontRecord readFont(RecordReader reader) {
        reader.readInt();
        FontRecord font = new FontRecord();
        font.emSize = reader.readFloat();
        font.sizeUnit = reader.readUnit();
        font.style = reader.readInt();
        reader.readInt();
        int length = reader.readInt();
        // The name length counts UTF-16 characters, 2 bytes each, so it must fit in remaining / 2.
        if (length < 0 || length > reader.remaining() / 2) {
            throw new IllegalStateException("Font name does not fit the object.");
        }
        font.familyName = reader.readString(length);
        return font;
    }

    /** An EmfPlusStringFormat (the fixed part; tab stops and ranges are not used). */
    public static DrawStringOptions readStringFormat(RecordReader reader) {
        reader.readInt();
        DrawStringOptions options = new DrawStringOptions();
        // Masked to an unsigned value so a set high flag bit is not sign-extended.
        options.flags = reader.readInt() & 0xFFFFFFFFL;
        // Fields are read in EMF+ order; language, digit substitution, digit language, first tab
        // offset, hotkey prefix and tracking are read and dropped.
        reader.readInt();
        options.alignment = reader.readInt();
        options.lineAlignment = reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readFloat();
        reader.readInt();
        options.leadingFactor = reader.readFloat();
        options.trailingFactor = reader.readFloat();
        reader.readFloat();
        options.trimming = reader.readInt();
        return options;
    }
}
