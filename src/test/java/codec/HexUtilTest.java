/*
 * Checks HexUtil's lowercase hex encoding against Bouncy Castle's Hex, decoding of a substring,
 * and the CodecException kinds and messages for bad ranges, odd lengths and non-hex characters.
 */
package codec;

import static org.junit.Assert.*;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import core.CodecException;

public class HexUtilTest {

    @Test
    public void encodeAndDecode() {
        byte[] data = {0, 0x7f, (byte) 0x80, (byte) 0xab, (byte) 0xff};
        assertEquals("007f80abff", new String(HexUtil.encodeHex(data)));
        assertArrayEquals(Hex.encode(data, 1, 3), HexUtil.encodeHex(data, 1, 3));
        // Only the 4 characters from offset 2 are read, so the x's around them don't matter, and
        // uppercase digits are accepted.
        assertArrayEquals(new byte[]{(byte) 0x80, (byte) 0xab}, HexUtil.decodeHex("xx80ABxx", 2, 4));
    }

    @Test
    public void badInputThrowsCodecException() {
        // Offset 1 plus length 2 runs past the 2-byte array, giving kind 5.
        CodecException e = assertThrows(CodecException.class, () -> HexUtil.encodeHex(new byte[2], 1, 2));
        assertEquals(5, e.kind);
        assertTrue(e.getMessage().startsWith("exception encoding Hex string: "));

        e = assertThrows(CodecException.class, () -> HexUtil.decodeHex("abc", 0, 3));
        assertEquals(4, e.kind);
        assertEquals("exception decoding Hex string: a hexadecimal encoding must have an even number of characters",
                e.getMessage());
        e = assertThrows(CodecException.class, () -> HexUtil.decodeHex("0g", 0, 2));
        assertEquals("exception decoding Hex string: invalid characters encountered in Hex string", e.getMessage());
        // null throws NullPointerException rather than CodecException.
        assertThrows(NullPointerException.class, () -> HexUtil.encodeHex(null));
    }
}
