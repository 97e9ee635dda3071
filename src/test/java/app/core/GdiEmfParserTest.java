/*
 * Builds a small little-endian EMF in memory that mixes plain EMF records with EMR_COMMENT records
 * carrying EMF+ records, parses it with EmfParser, and checks the node tree, the header's DPI,
 * listener calls and stop handling. initialize must run before parse, and dispose releases the
 * reader.
 */
package app.core;

import static org.junit.Assert.*;

import app.core.EmfPlusRecordParserTest.Records;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class GdiEmfParserTest {

    /** EMR_COMMENT holding EMF+ records; the records' bytes follow. */
    static Records comment(Records emf, int plusBytes) {
        // Type 70; the record size is 16 + plusBytes (type, size, data size and identifier, 4
        // bytes each) and the data size is 4 + plusBytes, the identifier plus the payload.
        return emf.i32(70, 16 + plusBytes, 4 + plusBytes, 0x2B464D45);
    }

    /** Little-endian EMF bytes. */
    private static byte[] sample() {
        Records emf = new Records();
        emf.data = new ByteArrayOutputStream();
        // The 2 + 8 + 4 + 8 = 22 ints make up the declared 88 bytes.
        emf.i32(1, 88).i32(new int[8]).i32(0x464D4520, 0x10000, 300, 9).i32(new int[8]); // EMR_HEADER
        // 28 bytes for the header (two shorts and six ints) and 36 for FillRects (two shorts, four
        // ints, four floats).
        comment(emf, 28 + 36)
                .i16(0x4001, 1).i32(28, 16, 0xDBC01002, 1, 96, 96) // EmfPlusHeader
                .i16(0x400A, 0x8000).i32(36, 24, 0xFFFF0000, 1).f(0, 0, 10, 5); // FillRects, red
        comment(emf, 12).i16(0x4004, 0).i32(12, 0); // EmfPlusGetDC
        emf.i32(18, 12, 1); // EMR_SETBKMODE, played
        comment(emf, 16).i16(0x4009, 0).i32(16, 4, 0xFF00FF00); // EmfPlusClear
        emf.i32(27, 16, 5, 5); // EMR_MOVETOEX, not played (no GetDC)
        comment(emf, 12).i16(0x4002, 1).i32(12, 0); // EmfPlusEndOfFile
        emf.i32(14, 20, 0, 16, 20); // EMR_EOF
        return emf.data.toByteArray();
    }

    @Test
    public void emfPlusRecordsAndPlayedEmfRecordsMakeTheTree() {
        EmfParser parser = new EmfParser(new ByteSource(sample()), new ParserConfig());
        parser.initialize();
        SpecNode root = parser.parse();
        // Four nodes: EMR_HEADER, an Outline for the first EMF+ comment, the played EMR_SETBKMODE
        // and an Outline for the clear; MOVETOEX and EOF add none.
        assertEquals(4, root.children.size());
        assertEquals(1, ((SpecNode) root.children.get(0)).type);
        assertTrue(root.children.get(1) instanceof Outline);
        assertEquals(18, ((SpecNode) root.children.get(2)).type);
        assertTrue(root.children.get(3) instanceof Outline);
        assertEquals(96, parser.parserState.scanner.context.units.dpiX, 0f);
        parser.dispose();
        assertNull(parser.reader);
    }

    @Test
    public void listenersHearEachMerge() {
        EmfParser parser = new EmfParser(new ByteSource(sample()), new ParserConfig());
        parser.initialize();
        int[] calls = {0};
        ((ReaderContext) parser.reader.context).document.listeners.add(() -> calls[0]++);
        parser.parse();
        // The listener runs once per merge, twice for this sample.
        assertEquals(2, calls[0]);
    }

    @Test
    public void stopRequestEndsTheWalk() {
        ParserConfig config = new ParserConfig();
        config.stopRequested = true;
        EmfParser parser = new EmfParser(new ByteSource(sample()), config);
        parser.initialize();
        assertTrue(parser.parse().children.isEmpty());
        parser.allowStop = false;
        // With allowStop off, the same parser ignores the request and yields the full tree.
        assertEquals(4, parser.parse().children.size());
    }
}
