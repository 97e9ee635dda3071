/*
 * Plays one EMF+ record at a time, turning drawing records into elements on the render target's
 * output and applying state records to its transform, clip, container stack, units or object
 * tables. The caller sets stream and context.header for a record, then calls readNext, which
 * builds a reader limited to that record's data and dispatches through processNextRecord.
 * Per-record state is shared through ProcessorContext, whose reader and header are replaced for
 * every record, so fillBrush and objectDecoder, built on the same context, always see the current
 * record. drawString lays out its text here: it filters characters, wraps tokens into lines,
 * stacks and aligns the lines, then rotates and clips the group.
 */
package app.core;

import app.util.EmfPlusUtils;
import java.util.ArrayList;
import java.util.Iterator;

public final class EmfPlusRecordParser {
    /**
     * Holds the record bytes and the read position. The constructor does not set it, so it must be
     * assigned before readNext, which checks each record's dataSize against its remaining bytes
     * and starts the reader at its position.
     */
    public RecordStream stream;
    public ProcessorContext context;

    public boolean endOfFile;
    /**
     * Set to true by record type 0x4004 and never cleared in this class.
     */
    public boolean dcRequested;
    /**
     * Gathers object data that may span several records and decodes it once all of it has arrived
     * (record type 0x4008).
     */
    public ObjectDecoder objectDecoder;
    /**
     * Fill records call read() on it before reading their other fields, so its data is taken first
     * from the record. createBrush() then builds the brush from what was read.
     */
    public FillBrush fillBrush;

    public int recordCount;
    /** EmfParser: where the EMF+ records of the current comment record end; readAll as set. */
    public int endOffset;
    public boolean readAll;

    /**
     * Both helpers get the same context object, so a header or reader that is later swapped on the
     * context is visible to them without being passed again.
     */
    public EmfPlusRecordParser(ProcessorContext context) {
        this.context = context;
        fillBrush = new FillBrush(context);
        objectDecoder = new ObjectDecoder(this.context);
    }

    /**
     * In the short form, four signed 16-bit values are read in left, top, width, height order and
     * widened into a RectangleF. Otherwise the reader's own rectangle format is used.
     */
    public final RectangleF readRectangleFlagged(boolean useShorts) {
        RectangleF rectangle;
        if (useShorts) {
            var left = context.reader.readShort();
            var top = context.reader.readShort();
            var width = context.reader.readShort();
            var height = context.reader.readShort();
            rectangle = new RectangleF(left, top, width, height);
        } else {
            rectangle = context.reader.readRectF();
        }

        return rectangle;
    }

    /**
     * The choice between short and full form comes from the compressed flag in the current record
     * header, so this must run while that header is in context.
     */
    public final RectangleF readRectangle() {
        var useShorts = context.header.flags.isCompressed();
        return readRectangleFlagged(useShorts);
    }

    /**
     * Rejects a negative count, or one whose count × 8 bytes exceeds dataSize. Eight bytes is the
     * short form, the smallest a rectangle can take. Example: dataSize 100 allows up to 12
     * rectangles; 13 needs 104 bytes and throws. The bound is only a minimum, so a full-form array
     * can still pass this check and then run past the record.
     */
    public final RectangleF[] readRectangleArray(int count) {
        if (!isCountWithinRecord(count, 8)) {
            throw new IllegalArgumentException("Rectangle count does not fit the record size.");
        }
        var rectangles = new RectangleF[count];
        for (int i = 0; i < count; i++) {
            // The flag is read again on each pass but cannot change inside one record, so every
            // rectangle in the array uses the same form.
            var useShorts = context.header.flags.isCompressed();
            rectangles[i] = readRectangleFlagged(useShorts);
        }
        return rectangles;
    }

    /**
     * Reads, in order, the brush, a format id, a text length, the layout rectangle and the text;
     * the font index comes from the header flags. It then builds one element and adds it to the
     * output. Nothing is added when the length check fails. A missing font adds null instead.
     */
    public final void drawString() {
        this.fillBrush.read();

        int formatId = this.context.reader.readInt();
        int textLength = this.context.reader.readInt();
        // The text is counted in 2-byte UTF-16 units. Example: textLength 10 needs a dataSize of
        // at least 20. Returning here leaves the rest of the record unread and adds no element.
        if (!isCountWithinRecord(textLength, 2)) {
            return;
        }
        RectangleF layoutRect = this.context.reader.readRectF();
        String text = this.context.reader.readString(textLength);
        int fontId = this.context.header.flags.readIndex();
        Canvas canvas = (Canvas) this.context.canvas;

        FontRecord font = (FontRecord) canvas.context.objects.fonts.get(fontId);
        TransformedGroup result;
        if (font != null) {
            FontMetrics metrics = font.getMetrics(canvas.context);

            DrawStringOptions options = (DrawStringOptions) canvas.context.objects.formats.get(formatId);
            // A format id with no stored format falls back to a fresh DrawStringOptions, so the
            // layout below never sees a null format.
            if (options == null) {
                options = new DrawStringOptions();
            }

            Brush brush = this.fillBrush.createBrush();
            StringBuilder normalizedText = new StringBuilder();
            int charIndex = 0;
            int charCode = 0;
            // Walks the text by code point, joining a high and low surrogate into one value. A
            // lone surrogate passes through as its own code.
            while (true) {
                boolean hasNext;
                if (charIndex >= text.length()) {
                    hasNext = false;
                } else {
                    charCode = text.charAt(charIndex);
                    charIndex++;
                    if (EmfPlusUtils.isHighSurrogate((char) charCode) && charIndex < text.length()
                            && EmfPlusUtils.isLowSurrogate(text.charAt(charIndex))) {
                        charCode = EmfPlusUtils.toCodePoint((char) charCode, text.charAt(charIndex));
                        charIndex++;
                    }
                    hasNext = true;
                }
                if (!hasNext) {
                    break;
                }
                if (charIndex == 0) {
                    throw new IllegalStateException("Enumerator has not been started.");
                }
                // control characters other than CR and LF are dropped
                boolean skip = charCode != 13 && charCode != 10 && charCode >= 0 && charCode <= 31;
                // Example: a tab (9) is dropped, while LF (10), CR (13) and a space (32) are kept.
                // Supplementary characters are written back as their full code point.
                normalizedText.append(skip ? "" : EmfPlusUtils.fromCodePoint(charCode));
            }
            String normalized = normalizedText.toString();

            // Bit 1 of the format flags only produces a warning and marks the document as having
            // unsupported content. The text is still laid out in the normal direction.
            boolean rtl = (options.flags & 1L) != 0L;
            if (rtl) {
                canvas.context.document.warnings.add(2, 3,
                        "Right to left direction for '{0}' record is not supported.", "EmfPlusDrawString");
                canvas.context.document.hasUnsupportedContent = true;
            }

            TextRun run = new TextRun(normalized, options, brush, metrics, font.emSize);
            long layoutSize = FloatMath.packSize(
                    (options.flags & 0x1000L) == 0L && !FloatChecks.isNearZero(layoutRect.width) ? layoutRect.width : Float.MAX_VALUE,
                    (options.flags & 0x1000L) == 0L && !FloatChecks.isNearZero(layoutRect.height) ? layoutRect.height : Float.MAX_VALUE);
            RectangleF bounds;
            if (options.isVertical()) {
                layoutSize = FloatMath.packSize(FloatMath.getHeight(layoutSize), Float.intBitsToFloat((int) layoutSize));
                bounds = new RectangleF(layoutRect.getLeftTop(), FloatMath.packSize(layoutRect.height, layoutRect.width));
            } else {
                bounds = layoutRect;
            }

            // paragraphs keeps the shared layout in its layout field and the per-paragraph
            // LineLayout array in content. layoutInfo, taken from layout.content, carries the
            // size, bounds, format, cursor and overflow flag that the stages below read and
            // update.
            ValuePair paragraphs = new ValuePair(0);
            ValuePair layout = new ValuePair(layoutSize, bounds, options,
                    canvas.context.document.textSettings);
            paragraphs.layout = layout;
            LayoutInfo layoutInfo = (LayoutInfo) layout.content;
            // Only one run is ever added, so the layout always has exactly one paragraph.
            ArrayList runs = new ArrayList<>(1);
            runs.add(run);
            paragraphs.content = new LineLayout[runs.size()];

            // break every paragraph into lines that fit the layout width
            for (int runIndex = 0; runIndex < runs.size(); runIndex++) {
                // Each paragraph gets a LineLayout whose word list is filled from the run's tokens
                // and then cut into lines by the wrapping loop below.
                Run paragraphRun = (Run) runs.get(runIndex);
                LineLayout lineLayout = new LineLayout(paragraphRun, (ValuePair) paragraphs.layout);
                double wrapWidth = Float.intBitsToFloat((int) layoutInfo.size);
                ValuePair wordCollector = new ValuePair((ValuePair) lineLayout.layout);
                Run sourceRun = (Run) lineLayout.run;
                wordCollector.content = new ArrayList<>();
                // Only tokens that are Word instances reach addWord; every other RunElement is
                // left out of the word list.
                Iterator<RunElement> iterator = sourceRun.getTokens().iterator();
                while (iterator.hasNext()) {
                    RunElement runElement = iterator.next();
                    Word word = runElement instanceof Word ? (Word) runElement : null;
                    if (word != null) {
                        wordCollector.addWord(word);
                    }
                }
                lineLayout.words = (ArrayList) wordCollector.content;

                // The Wrapper supplies the first-line and other-line widths and tracks whether the
                // first line has been emitted yet.
                Wrapper wrapper = new Wrapper(((Run) lineLayout.run).getTextRun(), wrapWidth);
                ArrayList words = (ArrayList) lineLayout.words;
                ArrayList lines = new ArrayList<>();

                // tokenIndex is the next token to place and startIndex is the first token of the
                // line being built. Each pass of the outer loop emits exactly one line.
                int tokenIndex = 0;
                int startIndex = 0;
                while (tokenIndex < words.size()) {
                    double spaceLeft;
                    // The first pass takes firstLineWidth and clears the flag. All later lines
                    // take otherLinesWidth.
                    if (wrapper.firstLine) {
                        wrapper.firstLine = false;
                        spaceLeft = wrapper.firstLineWidth;
                    } else {
                        spaceLeft = wrapper.otherLinesWidth;
                    }

                    Token token = (Token) words.get(tokenIndex);
                    int type = token.getType();
                    double tokenWidth = token.getWidth();
                    double lineWidth;
                    boolean lineBreak;
                    // A type 2 token ends the line at once. It is consumed and counted in that
                    // line, and no further tokens are added to it.
                    if (type == 2) {
                        tokenIndex++;
                        lineWidth = tokenWidth + 0.0;
                        lineBreak = true;
                    } else {
                        // Only a token wider than the space left is a candidate for splitting. It
                        // is split only when it is type 0 and even its content width does not fit.
                        // A token that overflows only because of getWidth beyond getContentWidth
                        // stays whole.
                        if (tokenWidth > spaceLeft) {
                            Token current = (Token) words.get(tokenIndex);
                            // a word wider than the line is split into two parts
                            if (current.getType() == 0 && !(current.getContentWidth() <= spaceLeft)) {
                                // Pieces that fit go into left. The first piece that does not fit
                                // is divided, and every piece after it goes into right.
                                TokenList left = new SplitTokenList(0);
                                TokenList right = new SplitTokenList(0);
                                boolean split = false;
                                double usedWidth = 0.0;
                                for (Piece piece : ((Chunk) current).getPieces()) {
                                    if (split) {
                                        right.add(piece);
                                    } else if (piece.getWidth() + usedWidth <= spaceLeft) {
                                        left.add(piece);
                                        usedWidth = piece.getWidth() + usedWidth;
                                    } else {
                                        // Width still free for the piece that overflows, after the
                                        // pieces already placed in left.
                                        double remaining = spaceLeft - usedWidth;
                                        Piece[] pieces;
                                        // A kind 1 piece is never divided by character. It goes
                                        // whole into left, with nothing for right.
                                        if (piece.getKind() != 1) {
                                            StringBuilder leftText = new StringBuilder();
                                            StringBuilder rightText = new StringBuilder();
                                            String pieceText = piece.toString();
                                            if (pieceText == null) {
                                                pieceText = "";
                                            }
                                            int pos = 0;
                                            int code = 0;
                                            boolean overflow = false;
                                            // Adds one code point at a time and measures the whole
                                            // left prefix again with TextSplitter.createPiece.
                                            // Once a character does not fit, it and everything
                                            // after it go to right. The exception is a left part
                                            // that is still empty: then the character stays left,
                                            // so at least one character is placed. Example:
                                            // remaining 10, each character 4 wide, "abcd": "ab" is
                                            // 8, "abc" is 12, giving left "ab" and right "cd".
                                            while (true) {
                                                boolean hasNext;
                                                if (pos >= pieceText.length()) {
                                                    hasNext = false;
                                                } else {
                                                    code = pieceText.charAt(pos);
                                                    pos++;
                                                    if (EmfPlusUtils.isHighSurrogate((char) code)
                                                            && (pos < pieceText.length() && EmfPlusUtils.isLowSurrogate(pieceText.charAt(pos)))) {
                                                        code = EmfPlusUtils.toCodePoint((char) code, pieceText.charAt(pos));
                                                        pos++;
                                                    }
                                                    hasNext = true;
                                                }
                                                if (hasNext) {
                                                    if (pos == 0) {
                                                        throw new IllegalStateException("Enumerator has not been started.");
                                                    }
                                                    if (overflow) {
                                                        rightText.append(EmfPlusUtils.fromCodePoint(code));
                                                    } else if (((MeasuredPiece) TextSplitter.createPiece(piece,
                                                            leftText.toString() + EmfPlusUtils.fromCodePoint(code))).width <= remaining) {
                                                        leftText.append(EmfPlusUtils.fromCodePoint(code));
                                                    } else {
                                                        int leftLength = leftText.length();
                                                        String character = EmfPlusUtils.fromCodePoint(code);
                                                        if (leftLength == 0) {
                                                            leftText.append(character);
                                                        } else {
                                                            rightText.append(character);
                                                        }
                                                        overflow = true;
                                                    }
                                                    continue;
                                                }
                                                pieces = new TextPiece[]{TextSplitter.createPiece(piece, leftText.toString()),
                                                        rightText.length() == 0 ? null : TextSplitter.createPiece(piece, rightText.toString())};
                                                break;
                                            }
                                        } else {
                                            pieces = new Piece[]{piece, null};
                                        }
                                        left.add(pieces[0]);
                                        if (pieces[1] != null) {
                                            right.add(pieces[1]);
                                        }
                                        split = true;
                                    }
                                }
                                // The token is replaced only when something spilled into right.
                                // Inserting right after it grows words, and the loop bound
                                // words.size() follows that. With an empty right, the original
                                // overlong token stays as it is.
                                if (right.pieces.size() != 0) {
                                    words.set(tokenIndex, left);
                                    words.add(tokenIndex + 1, right);
                                }
                            }
                        }
                        // The width is read from words again because the token at tokenIndex may
                        // now be the shorter left part. The current token is always placed even if
                        // it is still too wide, so every line takes at least one token and the
                        // loop ends.
                        lineWidth = ((Token) words.get(tokenIndex)).getWidth() + 0.0;
                        tokenIndex++;
                        lineBreak = false;
                    }

                    if (!lineBreak) {
                        boolean brokeLine;
                        // Adds following tokens while the line stays within spaceLeft plus 0.02.
                        // Example: spaceLeft 100, lineWidth 60 and a next token of 40.01 give
                        // 100.01, which still fits. A type 2 token is consumed and ends the line.
                        while (true) {
                            if (tokenIndex < words.size()) {
                                Token next = (Token) words.get(tokenIndex);
                                if (next.getType() == 2) {
                                    tokenIndex++;
                                    brokeLine = true;
                                    break;
                                }
                                if (!(next.getWidth() + lineWidth > spaceLeft + 0.02)) {
                                    lineWidth += next.getWidth();
                                    tokenIndex++;
                                    continue;
                                }
                            }
                            brokeLine = false;
                            break;
                        }

                        // trailing delimiters stay on the line
                        if (!brokeLine && !(lineWidth > spaceLeft)) {
                            // Following type 1 tokens are consumed into the current line without
                            // adding width, so they never start the next line.
                            for (; tokenIndex < words.size(); tokenIndex++) {
                                Token next = (Token) words.get(tokenIndex);
                                if (next.getType() != 1) {
                                    break;
                                }
                                next.getWidth();
                            }
                        }
                    }
                    // The line is a view over words from startIndex, with tokenIndex − startIndex
                    // tokens, clamped to zero.
                    LineSlice slice = new LineSlice<>(words);
                    slice.setOffset(startIndex);
                    int sliceOffset = slice.offset;
                    slice.setCount(tokenIndex < sliceOffset ? 0 : tokenIndex - sliceOffset);
                    CollectionUtils.add(lines, new LineItem(slice));
                    // The next line starts where this one stopped.
                    startIndex = tokenIndex;
                }
                lineLayout.lines = lines;
                ((LineLayout[]) paragraphs.content)[runIndex] = lineLayout;
            }

            // place the lines from top to bottom
            int paragraphIndex = 0;
            while (true) {
                LineLayout[] lineLayouts = (LineLayout[]) paragraphs.content;
                if (paragraphIndex >= lineLayouts.length) {
                    break;
                }
                LineLayout lineLayout = lineLayouts[paragraphIndex];
                Run paragraphRun = (Run) lineLayout.run;
                // Paragraph spacing is measured from the run. It is added to cursor.used only
                // between paragraphs, and only when the overflow flag is already set. With the
                // single paragraph built here, neither spacing is applied.
                double spacingBefore = new Measurer(0.0, 0).measure(paragraphRun);
                double spacingAfter = new Measurer(0.0, 0).measure(paragraphRun);
                if (paragraphIndex != 0 && layoutInfo.overflow) {
                    layoutInfo.cursor.used += spacingBefore;
                }
                for (int lineIndex = 0; lineIndex < ((ArrayList) lineLayout.lines).size(); lineIndex++) {
                    PlacedLine line = (PlacedLine) ((ArrayList) lineLayout.lines).get(lineIndex);
                    double indent = ((Run) lineLayout.run).getTextRun().getIndent();
                    if (lineIndex == 0) {
                        indent += 0.0;
                    }
                    Measurer lineMeasurer = new Measurer(1.0, 0);
                    TextRun textRun = ((Run) lineLayout.run).getTextRun();
                    // Right-edge inset for the line. Example: trailingFactor 0.5 and a metrics
                    // size of 20 give 0.5 × 20 × 0.81 = 8.1.
                    double trailing = textRun.format.trailingFactor * textRun.metrics.size * 0.81F;
                    int alignment;
                    lastLine: {
                        // The last-line test maps alignment to 0, 1 or 2 and compares the result
                        // with 3, which it never equals, so every line gets its alignment from the
                        // mapping below.
                        if (lineIndex == ((ArrayList) lineLayout.lines).size() - 1) {
                            int lastAlignment = ((Run) lineLayout.run).getTextRun().format.alignment;
                            if ((lastAlignment != 1 ? lastAlignment != 2 ? 0 : 2 : 1) == 3) {
                                alignment = 0;
                                break lastLine;
                            }
                        }
                        // Format alignment 1 or 2 is passed through, and any other value becomes
                        // 0.
                        int lineAlign = ((Run) lineLayout.run).getTextRun().format.alignment;
                        if (lineAlign == 1) {
                            alignment = 1;
                        } else if (lineAlign == 2) {
                            alignment = 2;
                        } else {
                            alignment = 0;
                        }
                    }

                    // Once a line has overflowed, every later line is hidden and is neither
                    // measured nor added to the cursor.
                    if (layoutInfo.overflow) {
                        line.setVisible(false);
                    } else {
                        DrawStringOptions lineFormat = (DrawStringOptions) layoutInfo.format;
                        // The height check runs only when flag 0x2000 is set or trimming is
                        // nonzero. The first line always fits because cursor.lines is empty.
                        // Example: used 30, ascent + descent 15, maxHeight 40 gives 45 > 40, so
                        // overflow is set and the line is hidden.
                        if (!((lineFormat.flags & 0x2000L) == 0L && lineFormat.trimming == 0)) {
                            LayoutCursor cursor = (LayoutCursor) layoutInfo.cursor;
                            LineMetrics lineSize;
                            boolean fits;
                            if (cursor.lines.size() != 0 && !((lineSize = (LineMetrics) lineMeasurer.measureLine(line.getContent())).ascent
                                    + lineSize.descent + cursor.used <= cursor.maxHeight)) {
                                fits = false;
                            } else {
                                fits = true;
                            }
                            if (!fits) {
                                layoutInfo.overflow = true;
                                line.setVisible(false);
                                continue;
                            }
                        }

                        LayoutCursor cursor = (LayoutCursor) layoutInfo.cursor;
                        Extent extent = lineMeasurer.measureLine(line.getContent());
                        double lineTop = cursor.offset + cursor.used;
                        LineMetrics lineMetrics = (LineMetrics) extent;
                        line.setTop(lineTop + lineMetrics.ascent);
                        cursor.used += lineMetrics.height;
                        CollectionUtils.add(cursor.lines, line);
                        line.setVisible(true);

                        RectangleF area = (RectangleF) layoutInfo.bounds;
                        float left = area.x;
                        // Lines are aligned between the left bound plus indent and the right bound
                        // minus the trailing inset.
                        line.arrange(alignment, left + indent, left + area.width - trailing);
                    }
                }

                if (paragraphIndex != ((LineLayout[]) paragraphs.content).length - 1 && layoutInfo.overflow) {
                    layoutInfo.cursor.used += spacingAfter;
                }
                paragraphIndex++;
            }

            DrawStringOptions format = run.format;
            int lineAlignment = format.lineAlignment;
            int verticalMode;
            // Mode 1 centres vertically and mode 2 aligns to the bottom. For vertical text the two
            // ends are swapped: lineAlignment 0 gives 2 and lineAlignment 2 gives 0.
            if (lineAlignment != 0) {
                if (lineAlignment == 1) {
                    verticalMode = 1;
                } else if (lineAlignment != 2 || format.isVertical()) {
                    verticalMode = 0;
                } else {
                    verticalMode = 2;
                }
            } else if (!format.isVertical()) {
                verticalMode = 0;
            } else {
                verticalMode = 2;
            }

            double verticalOffset;
            // Example: bounds height 100 with 40 used gives an offset of 30 when centred and 60
            // when aligned to the bottom. Any other mode gives 0.
            if (verticalMode != 0) {
                if (verticalMode == 1) {
                    verticalOffset = (layoutInfo.bounds.height - layoutInfo.cursor.used) / 2.0;
                } else if (verticalMode == 2) {
                    verticalOffset = layoutInfo.bounds.height - layoutInfo.cursor.used;
                } else {
                    verticalOffset = 0.0;
                }
            } else {
                verticalOffset = 0.0;
            }

            LayoutCursor cursor = (LayoutCursor) layoutInfo.cursor;
            // Lines were placed relative to the old cursor.offset. Every line kept in cursor.lines
            // is moved by the difference from the new top, and only visible lines are in that
            // list.
            double top = layoutInfo.bounds.y + verticalOffset;
            double shift = top - cursor.offset;
            cursor.offset = top;
            for (PlacedLine placed : cursor.lines) {
                placed.setTop(placed.getTop() + shift);
            }

            // One group per paragraph, holding only visible lines, all under one group that may
            // carry the rotation.
            TransformedGroup textGroup = new TransformedGroup();
            for (LineLayout lineLayout : (LineLayout[]) paragraphs.content) {
                ElementGroup paragraphGroup = new TransformedGroup();
                for (PlacedLine placed : (ArrayList<PlacedLine>) lineLayout.lines) {
                    if (placed.isVisible()) {
                        paragraphGroup.add(placed.toElement());
                    }
                }
                textGroup.add(paragraphGroup);
            }

            if (options.isVertical()) {
                if (textGroup.transform == null) {
                    textGroup.transform = new Transform();
                }
                textGroup.transform.rotateAt(90.0F, layoutRect.getLeftTop());
                textGroup.transform.translateWithOrder(layoutRect.width, 0.0F, 1);
            }

            // The text is clipped to the layout rectangle unless the noClip flag (0x4000) is set
            // or the rectangle is empty.
            boolean noClip = (options.flags & 0x4000L) != 0L;
            if (!noClip && !layoutRect.isEmpty()) {
                result = new TransformedGroup();
                result.clip = Path.ofRect(layoutRect);
                result.add(textGroup);
            } else {
                result = textGroup;
            }
        } else {
            result = null;
        }

        // The element is added even when it is null because the font was missing.
        this.context.renderTarget.output.add(result);
    }

    /**
     * The product is computed in long so a large count cannot wrap around. Example: 0x40000000 × 8
     * would overflow an int but here correctly exceeds any dataSize. Like readRectangleArray, it
     * uses a per-element minimum size, so passing does not prove the data is all there.
     */
    private boolean isCountWithinRecord(int count, int minElementSize) {
        return count >= 0 && (long) count * minElementSize <= context.header.dataSize;
    }

    /**
     * Gives the order value passed to applyTransform by the multiply, translate, scale and rotate
     * records: 3 when header flag bit 2 is set, otherwise 2.
     */
    public final int getCoordinateMode() {
        return !context.header.flags.isSet(2)
       ? 2
       : 3;
    }

    /**
     * Plays the record whose header is in context.header and whose data starts at the stream
     * position; false at EmfPlusEndOfFile or when the data runs past the stream.
     */
    public final boolean readNext() {
        RecordHeader header = this.context.header;
        // A negative dataSize, or one larger than what remains in the stream, stops playback
        // before any reader is created.
        if (header.dataSize < 0 || header.dataSize > this.stream.remaining()) {
            return false;
        }
        // The reader is bounded to this record's data. The stream position is not advanced here.
        this.context.reader = new RecordReader(this.stream.data, this.stream.position, header.dataSize);
        return processNextRecord();
    }

    /**
     * Needs context.header and context.reader for the current record. It returns false only for
     * type 0x4002; every other type returns true, including unknown types passed to handleUnknown.
     */
    public final boolean processNextRecord() {
        RecordHeader header = (RecordHeader) this.context.header;
        switch (header.recordType) {
            // Two leading ints are skipped, and the next two become the horizontal and vertical
            // DPI in context.units.
            case 0x4001: {
                this.context.reader.readInt();
                this.context.reader.readInt();
                this.context.units.dpiX = this.context.reader.readInt();
                this.context.units.dpiY = this.context.reader.readInt();
                break;
            }
            // Returning false tells the caller to stop playing records.
            case 0x4002:
                return false;
            // These types are accepted with no effect and their data is left unread.
            case 0x4003:
            case 0x4005:
            case 0x4006:
            case 0x4007:
            case 0x401D:
            case 0x401E:
            case 0x401F:
            case 0x4020:
            case 0x4021:
            case 0x4022:
            case 0x4023:
            case 0x4024:
            case 0x4038:
            case 0x4039:
            case 0x403A:
                break;
            case 0x4004:
                this.dcRequested = true;
                break;
            case 0x4008: {
                // object records may be split over several continued records
                ObjectDecoder decoder = this.objectDecoder;
                // The continued bit, object type and object id all come from the current header
                // flags.
                boolean continued = decoder.context.header.flags.isSet(0);
                int objectType = decoder.context.header.flags.getBits(1, 7);
                int objectId = decoder.context.header.flags.getBits(8, 15);
                // Continuation chunks skip a leading int and append the rest. Decoding waits while
                // the continued bit is set and fewer than totalSize bytes are buffered. Example:
                // totalSize 100, first chunk dataSize 64 buffers 60 bytes, a second dataSize of 44
                // adds 40 for 100, and decode runs.
                if (decoder.continuing) {
                    decoder.context.reader.readInt();
                    byte[] data = decoder.context.reader.readBytes(decoder.context.header.dataSize - 4);
                    decoder.buffer.write(data, 0, data.length);
                    if (continued && decoder.buffer.size() < decoder.totalSize) {
                        break;
                    }
                } else {
                    decoder.buffer = new ChunkBuffer(0);
                    decoder.objectId = objectId;
                    decoder.objectType = objectType;
                    // The first chunk of a split object reads totalSize from its first int,
                    // buffers the remaining bytes and defers decoding.
                    if (continued) {
                        decoder.continuing = true;
                        decoder.totalSize = decoder.context.reader.readInt();
                        byte[] data = decoder.context.reader.readBytes(decoder.context.header.dataSize - 4);
                        decoder.buffer.write(data, 0, data.length);
                        break;
                    }
                    // An unsplit object buffers all of its data, with totalSize equal to dataSize,
                    // and is decoded at once.
                    int size = decoder.totalSize = decoder.context.header.dataSize;
                    byte[] data = decoder.context.reader.readBytes(size);
                    decoder.buffer.write(data, 0, data.length);
                }
                decoder.decode();
                break;
            }
            case 0x4009: {
                // Clears the output with a color read from the record.
                Color color = this.context.reader.readColor();
                this.context.renderTarget.output.clear(color);
                break;
            }
            // All fill records pass Integer.MAX_VALUE in the pen position together with fillBrush.
            // The matching draw records pass a pen index from the flags and a null brush.
            case 0x400A: {
                this.fillBrush.read();
                RectangleF[] rectangles = readRectangleArray(this.context.reader.readInt());
                Element element = this.context.canvas.drawRectangles(rectangles, Integer.MAX_VALUE, this.fillBrush);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x400B: {
                int penId = header.flags.readIndex();
                RectangleF[] rectangles = readRectangleArray(this.context.reader.readInt());
                Element element = this.context.canvas.drawRectangles(rectangles, penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            // The count is checked at one byte per point, a loose bound against dataSize. A failed
            // check adds nothing.
            case 0x400C: {
                this.fillBrush.read();
                int count = this.context.reader.readInt();
                if (!isCountWithinRecord(count, 1)) {
                    break;
                }
                long[] points = this.context.pointReader.readPoints(count,
                        this.context.header.flags.isRelative(), this.context.header.flags.isCompressed());
                Canvas canvas = (Canvas) this.context.canvas;
                Path path = EmfPlusUtils.createPolygon(points, true);
                Element element = canvas.drawShape(new Outline(path), Integer.MAX_VALUE, this.fillBrush);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x400D: {
                int penId = header.flags.readIndex();
                int count = this.context.reader.readInt();
                if (!isCountWithinRecord(count, 1)) {
                    break;
                }
                long[] points = this.context.pointReader.readPoints(count,
                        this.context.header.flags.isRelative(), this.context.header.flags.isCompressed());
                // Flag bit 2 decides whether the polyline is closed into a polygon.
                boolean closed = this.context.header.flags.isSet(2);
                Canvas canvas = (Canvas) this.context.canvas;
                Path path = EmfPlusUtils.createPolygon(points, closed);
                Element element = canvas.drawShape(new Outline(path), penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x400E: {
                this.fillBrush.read();
                RectangleF rectangle = readRectangle();
                Canvas canvas = (Canvas) this.context.canvas;
                Path path = EmfPlusUtils.createEllipse(rectangle);
                Element element = canvas.drawShape(new Outline(path), Integer.MAX_VALUE, this.fillBrush);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x400F: {
                int penId = header.flags.readIndex();
                RectangleF rectangle = readRectangle();
                Canvas canvas = (Canvas) this.context.canvas;
                Path path = EmfPlusUtils.createEllipse(rectangle);
                Element element = canvas.drawShape(new Outline(path), penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            // Start and sweep angles are read as raw int bits and turned into floats, before the
            // bounding rectangle.
            case 0x4010: {
                this.fillBrush.read();
                float startAngle = Float.intBitsToFloat(this.context.reader.readInt());
                float sweepAngle = Float.intBitsToFloat(this.context.reader.readInt());
                RectangleF rectangle = readRectangle();
                Element element = this.context.canvas.drawPie(rectangle, startAngle, sweepAngle, Integer.MAX_VALUE, this.fillBrush);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x4011: {
                int penId = header.flags.readIndex();
                float startAngle = Float.intBitsToFloat(this.context.reader.readInt());
                float sweepAngle = Float.intBitsToFloat(this.context.reader.readInt());
                RectangleF rectangle = readRectangle();
                Element element = this.context.canvas.drawPie(rectangle, startAngle, sweepAngle, penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            // The arc is a single figure holding one ArcSegment, drawn with the pen only.
            case 0x4012: {
                int penId = header.flags.readIndex();
                float startAngle = Float.intBitsToFloat(this.context.reader.readInt());
                float sweepAngle = Float.intBitsToFloat(this.context.reader.readInt());
                RectangleF rectangle = readRectangle();
                Canvas canvas = (Canvas) this.context.canvas;
                Path path = new Path();
                Figure figure = new Figure();
                CollectionUtils.add(path.figures, figure);
                figure.addSegment(new ArcSegment(rectangle, startAngle, sweepAngle));
                Element element = canvas.drawShape(new Outline(path), penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x4013: {
                // The region id comes from flag bits 8–15, not readIndex. A missing region still
                // adds a null element to the sink.
                int regionId = header.flags.getBits(8, 15);
                this.fillBrush.read();
                ElementSink sink = (ElementSink) this.context.renderTarget.output;
                Canvas canvas = (Canvas) this.context.canvas;
                FillBrush state = this.fillBrush;
                Region region = (Region) canvas.context.objects.regions.get(regionId);
                Element element = null;
                if (region != null) {
                    Path path = RegionConverter.toPath(region);
                    Outline outline = new Outline(path);
                    if (state == null) {
                        outline.brush = null;
                    } else {
                        outline.brush = state.createBrush();
                    }
                    element = outline;
                }
                sink.add(element);
                break;
            }
            case 0x4014: {
                this.fillBrush.read();
                int pathId = this.context.header.flags.readIndex();
                Element element = this.context.canvas.drawPath(pathId, Integer.MAX_VALUE, this.fillBrush);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x4015: {
                // Unlike the other draw records, the pen index comes from the data and the path
                // index from the flags.
                int penId = this.context.reader.readInt();
                int pathId = this.context.header.flags.readIndex();
                Element element = this.context.canvas.drawPath(pathId, penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x4016: {
                // Flag bit 2 selects fill mode 1 instead of 0. It is applied only when the canvas
                // returns an Outline.
                int fillMode = header.flags.isSet(2) ? 1 : 0;
                this.fillBrush.read();
                float tension = Float.intBitsToFloat(this.context.reader.readInt());
                int count = this.context.reader.readInt();
                if (!isCountWithinRecord(count, 1)) {
                    break;
                }
                long[] points = this.context.pointReader.readPoints(count,
                        this.context.header.flags.isRelative(), this.context.header.flags.isCompressed());
                Element curve = this.context.canvas.drawCurve(points, tension, Integer.MAX_VALUE, this.fillBrush);
                Outline outline = curve instanceof Outline ? (Outline) curve : null;
                if (outline != null) {
                    outline.style.fillMode = fillMode;
                }
                this.context.renderTarget.output.add(curve);
                break;
            }
            case 0x4017: {
                int penId = header.flags.readIndex();
                float tension = Float.intBitsToFloat(this.context.reader.readInt());
                int count = this.context.reader.readInt();
                if (!isCountWithinRecord(count, 1)) {
                    break;
                }
                long[] points = this.context.pointReader.readPoints(count,
                        this.context.header.flags.isRelative(), this.context.header.flags.isCompressed());
                Element curve = this.context.canvas.drawCurve(points, tension, penId, null);
                this.context.renderTarget.output.add(curve);
                break;
            }
            case 0x4018: {
                int penId = header.flags.readIndex();
                float tension = Float.intBitsToFloat(this.context.reader.readInt());
                int offset = this.context.reader.readInt();
                int segments = this.context.reader.readInt();
                int count = this.context.reader.readInt();
                // Needs offset + segments + 1 points. Example: offset 1, segments 3, count 4 needs
                // 5 and nothing is drawn. These points are always read as absolute, ignoring the
                // relative flag.
                if (offset + segments + 1 > count || !isCountWithinRecord(count, 1)) {
                    break;
                }
                long[] points = this.context.pointReader.readPoints(count, false,
                        this.context.header.flags.isCompressed());
                Canvas canvas = (Canvas) this.context.canvas;
                Path path = EmfPlusUtils.createCurve(points, offset, segments, tension);
                Element element = canvas.drawShape(new Outline(path), penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x4019: {
                int penId = header.flags.readIndex();
                int count = this.context.reader.readInt();
                if (!isCountWithinRecord(count, 1)) {
                    break;
                }
                long[] points = this.context.pointReader.readPoints(count,
                        this.context.header.flags.isRelative(), this.context.header.flags.isCompressed());
                Canvas canvas = (Canvas) this.context.canvas;
                Path path = EmfPlusUtils.createBeziers(points);
                Element element = canvas.drawShape(new Outline(path), penId, null);
                this.context.renderTarget.output.add(element);
                break;
            }
            case 0x401A: {
                int imageId = header.flags.readIndex();
                // A missing image ends the record before any of its data is read.
                ImageRecord image = (ImageRecord) this.context.objects.images.get(imageId);
                if (image == null) {
                    break;
                }
                this.context.reader.readInt();
                int unit = this.context.reader.readUnit();
                RectangleF sourceRect = this.context.reader.readRectF();
                RectangleF destRect = readRectangle();
                RectangleF convertedSource = this.context.canvas.context.units.convertRect(sourceRect, unit);
                TransformedGroup group = new TransformedGroup();
                // The image element is created once and cached on the ImageRecord, so every draw
                // of that image shares the same element inside a new group.
                if (image.element == null) {
                    image.element = image.createElement();
                }
                group.add(image.element);
                // The source rectangle is converted by the record's unit, mapped onto the
                // destination rectangle, and also used as the clip in source coordinates.
                group.transform = Transform.fromRects(convertedSource, destRect);
                group.clip = Path.ofRect(convertedSource);
                this.context.renderTarget.output.add(group);
                break;
            }
            case 0x401B: {
                int imageId = header.flags.readIndex();
                ImageRecord image = (ImageRecord) this.context.objects.images.get(imageId);
                if (image == null) {
                    break;
                }
                this.context.reader.readInt();
                int unit = this.context.reader.readUnit();
                RectangleF sourceRect = this.context.reader.readRectF();
                int count = this.context.reader.readInt();
                if (!isCountWithinRecord(count, 1)) {
                    break;
                }
                long[] points = this.context.pointReader.readPoints(count,
                        this.context.header.flags.isRelative(), this.context.header.flags.isCompressed());
                RectangleF source = this.context.canvas.context.units.convertRect(sourceRect, unit);
                TransformedGroup group = new TransformedGroup();
                if (image.element == null) {
                    image.element = image.createElement();
                }
                group.add(image.element);
                // The point count is checked only after the image element has been added to the
                // group. A count other than 3 throws.
                if (points.length != 3) {
                    throw new IllegalArgumentException("Parallelogram points array should contain 3 points.");
                }
                // map the source rectangle onto the parallelogram given by three corners
                long origin = points[0];
                long topRight = points[1];
                long bottomLeft = points[2];
                float topRightX = Float.intBitsToFloat((int) topRight);
                int originBits = (int) origin;
                // The x and y steps of the source are the edge vectors to the other two corners,
                // divided by the source width and height. dx and dy send the source's top-left to
                // the first point. Example: source (0,0,10,20) with points (5,5), (25,5), (5,45)
                // gives m11 2, m12 0, m21 0, m22 2, dx 5, dy 5.
                float m11 = (topRightX - Float.intBitsToFloat(originBits)) / source.width;
                float m12 = (FloatMath.getY(topRight) - FloatMath.getY(origin)) / source.width;
                float m21 = (Float.intBitsToFloat((int) bottomLeft) - Float.intBitsToFloat(originBits)) / source.height;
                float m22 = (FloatMath.getY(bottomLeft) - FloatMath.getY(origin)) / source.height;
                float originX = Float.intBitsToFloat(originBits);
                float scaledX = source.x * m11;
                float dx = originX - (source.y * m21 + scaledX);
                float originY = FloatMath.getY(origin);
                float scaledY = source.x * m12;
                float dy = originY - (source.y * m22 + scaledY);
                group.transform = new Transform(m11, m12, m21, m22, dx, dy);
                group.clip = Path.ofRect(source);
                this.context.renderTarget.output.add(group);
                break;
            }
            case 0x401C:
                drawString();
                break;
            case 0x4025: {
                // Pushes the current page and world transforms and the clip region and path under
                // this id with kind 0. Restore (0x4026) uses kind 0 and end container (0x4029)
                // uses kind 1 on the same stack.
                int stateId = this.context.reader.readInt();
                ContainerStack containers = this.context.renderTarget.containers;
                TransformState transforms = containers.transforms;
                Transform pageTransform = transforms.pageTransform;
                Transform worldTransform = transforms.worldTransform;
                ValuePair savedTransforms = new ValuePair(pageTransform, worldTransform);
                ClipState clip = (ClipState) containers.clip;
                Region clipRegion = clip.region;
                Path clipPath = clip.path;
                ValuePair savedClip = new ValuePair(clipRegion, clipPath);
                SavedState saved = new SavedState(stateId, 0, savedTransforms, savedClip);
                containers.stack.push(saved);
                break;
            }
            case 0x4026: {
                int stateId = this.context.reader.readInt();
                this.context.renderTarget.containers.restore(stateId, 0);
                break;
            }
            case 0x4027: {
                // The destination rectangle is read before the source, and the new container's
                // transform maps source onto destination.
                RectangleF destRect = this.context.reader.readRectF();
                RectangleF sourceRect = this.context.reader.readRectF();
                int containerId = this.context.reader.readInt();
                this.context.renderTarget.containers.beginContainer(containerId, Transform.fromRects(sourceRect, destRect));
                break;
            }
            case 0x4028: {
                int containerId = this.context.reader.readInt();
                this.context.renderTarget.containers.beginContainer(containerId, new Transform());
                break;
            }
            case 0x4029: {
                int containerId = this.context.reader.readInt();
                this.context.renderTarget.containers.restore(containerId, 1);
                break;
            }
            case 0x402A: {
                Transform matrix = this.context.reader.readMatrix();
                // The mode passed to applyTransform differs by record: 4 here, 1 with a null
                // matrix for 0x402B, and getCoordinateMode for multiply, translate, scale and
                // rotate.
                this.context.renderTarget.transform.applyTransform(matrix, 4);
                break;
            }
            case 0x402B:
                this.context.renderTarget.transform.applyTransform(null, 1);
                break;
            case 0x402C: {
                Transform matrix = this.context.reader.readMatrix();
                int order = getCoordinateMode();
                this.context.renderTarget.transform.applyTransform(matrix, order);
                break;
            }
            case 0x402D: {
                int order = getCoordinateMode();
                float tx = Float.intBitsToFloat(this.context.reader.readInt());
                float ty = Float.intBitsToFloat(this.context.reader.readInt());
                Transform matrix = new Transform();
                matrix.translate(tx, ty);
                this.context.renderTarget.transform.applyTransform(matrix, order);
                break;
            }
            case 0x402E: {
                int order = getCoordinateMode();
                float sx = Float.intBitsToFloat(this.context.reader.readInt());
                float sy = Float.intBitsToFloat(this.context.reader.readInt());
                Transform matrix = new Transform();
                matrix.scale(sx, sy);
                this.context.renderTarget.transform.applyTransform(matrix, order);
                break;
            }
            case 0x402F: {
                int order = getCoordinateMode();
                float angle = Float.intBitsToFloat(this.context.reader.readInt());
                Transform matrix = new Transform();
                matrix.rotate(angle);
                this.context.renderTarget.transform.applyTransform(matrix, order);
                break;
            }
            case 0x4030: {
                // The unit comes from the low 16 bits of the flags. Values 0–6 are used as is and
                // any other value becomes 0.
                int pageUnit = header.flags.value & 0xffff;
                int unit = 0;
                switch (pageUnit) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        unit = pageUnit;
                        break;
                    default:
                        break;
                }
                float scale = Float.intBitsToFloat(this.context.reader.readInt());
                TransformState transforms = (TransformState) this.context.renderTarget.transform;
                // The page transform is rebuilt from identity as a uniform scale, not multiplied
                // onto the old one. update() must follow so the change takes effect.
                transforms.pageTransform = new Transform();
                float pageScale = (float) transforms.context.units.getPageScale(scale, unit);
                transforms.pageTransform.scale(pageScale, pageScale);
                transforms.pageScale = pageScale;
                transforms.update();
                break;
            }
            case 0x4031:
                // The clip is reset by combining with the infinite region using mode 0.
                this.context.renderTarget.clip.combine(InfiniteRegion.INSTANCE, 0);
                break;
            case 0x4032: {
                RectangleF clipRectangle = this.context.reader.readRectF();
                // The combine mode is flag bits 4–7. The rectangle is turned into a path under the
                // current transform before it is combined.
                int combineMode = this.context.header.flags.getBits(4, 7);
                RenderTarget target = this.context.renderTarget;
                Transform transform = target.transform.getTransform();
                Path path = new Path();
                CollectionUtils.add(path.figures, Figure.fromRect(clipRectangle));
                path.transform(transform);
                PathRegion region = new PathRegion(path);
                target.clip.combine(region, combineMode);
                break;
            }
            case 0x4033: {
                int pathId = header.flags.getBits(8, 15);
                int combineMode = this.context.header.flags.getBits(4, 7);
                RenderTarget target = this.context.renderTarget;
                Path path = (Path) target.context.objects.paths.get(pathId);
                if (path == null) {
                    break;
                }
                Transform transform = target.transform.getTransform();
                // The stored path is copied before transforming, so the cached object keeps its
                // own coordinates.
                Path transformed = path.copy();
                transformed.transform(transform);
                PathRegion region = new PathRegion(transformed);
                target.clip.combine(region, combineMode);
                break;
            }
            case 0x4034: {
                int regionId = header.flags.getBits(8, 15);
                int combineMode = this.context.header.flags.getBits(4, 7);
                RenderTarget target = this.context.renderTarget;
                Region region = (Region) target.context.objects.regions.get(regionId);
                if (region == null) {
                    break;
                }
                // Unlike the rectangle and path cases, the region is handed to setClipRegion
                // without being transformed here.
                target.setClipRegion(region, combineMode);
                break;
            }
            case 0x4035: {
                // The two floats are packed as a size, then run through the current transform as a
                // point, so any translation in the transform is added before the clip is offset.
                long offset = FloatMath.packSize(Float.intBitsToFloat(this.context.reader.readInt()),
                        Float.intBitsToFloat(this.context.reader.readInt()));
                RenderTarget target = this.context.renderTarget;
                long transformed = target.transform.getTransform()
                        .transformPoint(FloatMath.packPoint(Float.intBitsToFloat((int) offset), FloatMath.getHeight(offset)));
                target.clip.offset(FloatMath.packSize(Float.intBitsToFloat((int) transformed), FloatMath.getY(transformed)));
                break;
            }
            case 0x4036: {
                int fontId = header.flags.readIndex();
                FontRecord font = (FontRecord) this.context.objects.fonts.get(fontId);
                // A missing font ends the record before its brush or glyph data is read.
                if (font == null) {
                    break;
                }
                FontMetrics metrics = font.getMetrics(this.context);
                this.fillBrush.read();
                // Option bit 1 means the data is characters rather than glyph indices, bit 2
                // rotates the text, and bit 4 means only the first position is used.
                int options = this.context.reader.readInt();
                boolean hasMatrix = this.context.reader.readInt() > 0;
                int glyphCount = this.context.reader.readInt();
                // Requires glyphCount × 8 bytes against dataSize before any text or positions are
                // read.
                if (!isCountWithinRecord(glyphCount, 8)) {
                    break;
                }
                String text;
                if ((options & 1) != 0) {
                    text = this.context.reader.readString(glyphCount);
                } else {
                    // glyph indices are mapped back to characters through the font
                    int[] glyphs = this.context.reader.readUShorts(glyphCount);
                    // Each glyph index is mapped to a code point through the font's typeface glyph
                    // table.
                    StringBuilder builder = new StringBuilder();
                    for (int glyph : glyphs) {
                        builder.append(EmfPlusUtils.fromCodePoint(metrics.typeface.glyphs.getGlyph(glyph).codePoint));
                    }
                    text = builder.toString();
                }
                // Exactly glyphCount positions are read, whichever text form was used.
                BinaryReader pointSource = (RecordReader) this.context.reader;
                long[] positions = new long[glyphCount];
                for (int i = 0; i < glyphCount; i++) {
                    positions[i] = pointSource.readPoint();
                }
                Transform transform;
                if (hasMatrix) {
                    transform = this.context.reader.readMatrix();
                } else {
                    transform = new Transform();
                }
                FillBrush state = this.fillBrush;
                Element result = null;
                if (!transform.isDegenerate() && HexUtils.isNotEmpty(text)) {
                    Brush brush = state.createBrush();
                    // With option bit 2, the transform is rotated 90 degrees and every position is
                    // shifted left by the font ascent.
                    if ((options & 2) != 0) {
                        transform.rotate(90.0F);
                        float ascentShift = -metrics.getAscent();
                        new Transform(1.0F, 0.0F, 0.0F, 1.0F, ascentShift, 0.0F).transformPoints(positions, glyphCount);
                    }
                    // Positions are mapped through the inverse transform into text space. The
                    // group then carries the transform, which puts the glyphs back at the
                    // positions given.
                    transform.inverted().transformPoints(positions, glyphCount);
                    PointList glyphPositions = new PointList();
                    if ((options & 4) != 0) {
                        // only the first position is given, the rest follow the glyph advances
                        long position = positions[0];
                        // Following glyphs are placed by adding each character's advance to x,
                        // keeping y. Example: a start of (10,50) and an advance of 7 for the first
                        // character put the second at (17,50).
                        String chars;
                        if (text != null) {
                            chars = text;
                        } else {
                            chars = "";
                        }
                        int pos = 0;
                        int code = 0;
                        while (true) {
                            boolean hasNext;
                            if (pos >= chars.length()) {
                                hasNext = false;
                            } else {
                                code = chars.charAt(pos);
                                pos++;
                                if (EmfPlusUtils.isHighSurrogate((char) code) && pos < chars.length() && EmfPlusUtils.isLowSurrogate(chars.charAt(pos))) {
                                    code = EmfPlusUtils.toCodePoint((char) code, chars.charAt(pos));
                                    pos++;
                                }
                                hasNext = true;
                            }
                            if (!hasNext) {
                                break;
                            }
                            if (pos == 0) {
                                throw new IllegalStateException("Enumerator has not been started.");
                            }
                            glyphPositions.add(position);
                            float advance = metrics.getAdvance(code);
                            position = FloatMath.packPoint(Float.intBitsToFloat((int) position) + advance, FloatMath.getY(position));
                        }
                    } else {
                        String chars;
                        if (text != null) {
                            chars = text;
                        } else {
                            chars = "";
                        }
                        int pos = 0;
                        int code = 0;
                        int positionIndex = 0;
                        while (true) {
                            boolean hasNext;
                            if (pos >= chars.length()) {
                                hasNext = false;
                            } else {
                                code = chars.charAt(pos);
                                pos++;
                                if (EmfPlusUtils.isHighSurrogate((char) code) && pos < chars.length() && EmfPlusUtils.isLowSurrogate(chars.charAt(pos))) {
                                    code = EmfPlusUtils.toCodePoint((char) code, chars.charAt(pos));
                                    pos++;
                                }
                                hasNext = true;
                            }
                            if (!hasNext) {
                                break;
                            }
                            if (pos == 0) {
                                throw new IllegalStateException("Enumerator has not been started.");
                            }
                            // Example: with option bit 1, the text "a", a supplementary character,
                            // then "b" (glyphCount 4) uses positions 0, 1 and 3.
                            glyphPositions.add(positions[positionIndex]);
                            // characters (option 1) take a position per UTF-16 unit, glyphs one each
                            positionIndex += (options & 1) != 0 && EmfPlusUtils.isSupplementary(code) ? 2 : 1;
                        }
                    }
                    // One GlyphElement is made per code point, taking positions from
                    // glyphPositions in the same order.
                    TransformedGroup group = new TransformedGroup();
                    result = group;
                    group.transform = transform;
                    if (text == null) {
                        text = "";
                    }
                    int pos = 0;
                    int code = 0;
                    int glyphIndex = 0;
                    while (true) {
                        boolean hasNext;
                        if (pos >= text.length()) {
                            hasNext = false;
                        } else {
                            code = text.charAt(pos);
                            pos++;
                            if (EmfPlusUtils.isHighSurrogate((char) code) && pos < text.length() && EmfPlusUtils.isLowSurrogate(text.charAt(pos))) {
                                code = EmfPlusUtils.toCodePoint((char) code, text.charAt(pos));
                                pos++;
                            }
                            hasNext = true;
                        }
                        if (!hasNext) {
                            break;
                        }
                        if (pos == 0) {
                            throw new IllegalStateException("Enumerator has not been started.");
                        }
                        long glyphPosition = glyphPositions.get(glyphIndex);
                        String glyphText = EmfPlusUtils.fromCodePoint(code);
                        group.add(new GlyphElement(metrics, brush, glyphPosition, glyphText));
                        glyphIndex++;
                    }
                }
                // The element is added even when it is null.
                this.context.renderTarget.output.add(result);
                break;
            }
            default:
                // Unknown types are passed to the context, and playback continues because the
                // method still returns true.
                this.context.handleUnknown(header.recordType);
                break;
        }

        return true;
    }
}
