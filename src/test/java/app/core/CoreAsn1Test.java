/*
 * Tests the ASN.1 value classes and a few small helpers of app.core. Strings are checked byte by
 * byte through der(), which also proves that encodedLength matches the bytes encode writes.
 * ConstructedOctetString is checked before and after its lazy parse, and a table-driven Charset is
 * built by hand and round-tripped. The last test covers colour-space normalising, FlagNode
 * visiting and keyword matching.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import org.junit.Test;

public class CoreAsn1Test {

    /**
     * Every encoding in these tests goes through here, so a length mismatch fails any of them.
     */
    private static byte[] der(Asn1Primitive value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.encode(new Asn1OutputStream(out));
        assertEquals(out.size(), value.encodedLength());
        return out.toByteArray();
    }

    @Test
    public void stringsEncodeWithTagAndLength() throws IOException {
        DerOctetString text = new DerOctetString("abc".getBytes(StandardCharsets.US_ASCII));
        // Tag byte 22, short-form length 3, then the bytes; equality and hash follow content, not
        // identity.
        assertArrayEquals(new byte[] {22, 3, 'a', 'b', 'c'}, der(text));
        assertEquals("abc", text.getString());
        assertEquals(new DerOctetString(new byte[] {'a', 'b', 'c'}), text);
        assertEquals(text.hashCode(), new DerOctetString(new byte[] {'a', 'b', 'c'}).hashCode());

        byte[] data = new byte[200];
        Arrays.fill(data, (byte) 0xe9);
        // 200 exceeds 127, so the length takes long form: 0x81 (one length byte follows) then 200;
        // with the tag byte that makes 1 + 2 + 200 = 203 bytes.
        byte[] encoded = der(new ByteStringValue(data));
        assertArrayEquals(new byte[] {27, (byte) 0x81, (byte) 200, (byte) 0xe9}, Arrays.copyOf(encoded, 4));
        assertEquals(203, encoded.length);
        // Each byte decodes to the char with the same code, so 0xe9 gives é.
        assertEquals('\u00e9', new ByteStringValue(data).getString().charAt(199));
        // 70000 is 0x011170, which needs three length bytes plus the leading count byte, giving 4.
        assertEquals(4, Asn1Lengths.lengthOfLength(70000));
    }

    @Test
    public void constructedStringParsesOnFirstUse() throws IOException {
        // Three elements: tag 22 with "ab", tag 27 with "c", and tag 2 with the single byte 5.
        byte[] contents = {22, 2, 'a', 'b', 27, 1, 'c', 2, 1, 5};
        ConstructedOctetString seq = new ConstructedOctetString(contents);
        // Enumerating walks the raw bytes without parsing, so data is still held; size() parses
        // and drops it, keeping the tag-2 element as a Raw.
        Enumeration e = seq.getObjects();
        assertEquals(new DerOctetString(new byte[] {'a', 'b'}), e.nextElement());
        assertNotNull(seq.data);
        byte[] unparsed = der(seq);

        assertEquals(3, seq.size());
        assertNull(seq.data);
        assertEquals("c", ((ByteStringValue) seq.getObjectAt(1)).getString());
        assertEquals(2, ((EncodedEnumeration.Raw) seq.getObjectAt(2)).tag);
        // Parsed or not, the encoding is the same sequence.
        assertArrayEquals(unparsed, der(seq));
        // 48 (0x30) is the constructed SEQUENCE tag in front.
        assertEquals(48, unparsed[0]);
        assertEquals(new ConstructedOctetString(contents), seq);

        try {
            // A length of 5 with only one byte left is a truncated element, reported as
            // IllegalStateException when parsing.
            new ConstructedOctetString(new byte[] {22, 5, 'a'}).size();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void symbolAndTableCharsets() throws CharacterCodingException {
        SymbolEncoding symbol = new SymbolEncoding();
        // toUnicode moves a byte into the U+F000 block (0x41 → U+F041), while toText maps 0x80 to
        // the euro sign.
        assertEquals("\uf041", symbol.toUnicode(new byte[] {0x41}));
        assertEquals("\u20ac", symbol.toText(new byte[] {(byte) 0x80}));

        // decode maps each byte to a code point, with -1 meaning unmapped; encode is indexed by a
        // char's high byte and then its low byte. For example, U+20AC looks up encode[0x20][0xac]
        // = 0x80.
        int[] decode = new int[256];
        Arrays.fill(decode, -1);
        int[][] encode = new int[256][];
        for (int b = 0; b < 128; b++) {
            decode[b] = b;
        }
        decode[0x80] = 0x20ac;
        encode[0] = new int[256];
        Arrays.fill(encode[0], -1);
        for (int b = 0; b < 128; b++) {
            encode[0][b] = b;
        }
        encode[0x20] = new int[256];
        Arrays.fill(encode[0x20], -1);
        encode[0x20][0xac] = 0x80;
        TableCharset cs = new TableCharset("x-test", new String[0], decode, encode) {
        };
        assertEquals("a\u20ac", new String(new byte[] {'a', (byte) 0x80}, cs));
        ByteBuffer bytes = cs.newEncoder().encode(CharBuffer.wrap("a\u20ac"));
        assertEquals(0x80, bytes.get(1) & 0xff);
        try {
            // 0x81 has no mapping, and the decoder reports this as an error instead of replacing
            // the byte.
            cs.newDecoder().decode(ByteBuffer.wrap(new byte[] {(byte) 0x81}));
            fail();
        } catch (CharacterCodingException expected) {
        }
        assertTrue(cs.contains(cs));
    }

    @Test
    public void smallHoldersAndSlips() {
        // the three rgb components come back, not the input array.
        ComponentColorSpace cmyk = new ComponentColorSpace(4);
        assertArrayEquals(new float[] {0.1f, 0.2f, 0.3f}, cmyk.normalizeColorValue(new float[] {0.1f, 0.2f, 0.3f, 0.4f}), 0f);
        assertArrayEquals(new float[] {0.5f, 0f, 0f}, new ComponentColorSpace(1).normalizeColorValue(new float[] {0.5f}), 0f);

        // FlagNode calls visitFlagNode, visits its children and then calls leave, so the nested
        // output shows the child inside its parent.
        final StringBuilder seen = new StringBuilder();
        FlagNode outer = new FlagNode(true, false, 0, 1);
        outer.children.add(new FlagNode(false, true, 1, 2));
        outer.accept(new NodeVisitor() {
            @Override
            public void visitFlagNode(FlagNode node) {
                seen.append("<").append(node.order);
            }

            @Override
            public void leave() {
                seen.append(">");
            }
        });
        assertEquals("<1<2>>", seen.toString());

        KeywordToken token = new KeywordToken("end", null, false, null, null);
        // Matches "end" at offset 1 over a length of 3 in the array.
        assertTrue(token.matchesAt("xendx".toCharArray(), 1, 3));
    }
}
