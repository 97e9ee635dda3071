/*
 * Single-byte charset driven by lookup tables: decodeTable maps each byte value 0 to 255 to a char
 * or -1, and encodeTable is indexed first by a char's high byte and then by its low byte, with a
 * null row or -1 entry meaning unmappable. The inner decoder and encoder read the enclosing
 * instance's tables, producing one char per byte and one byte per char.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public abstract class TableCharset extends Charset {

    // Instance fields
    public final int[] decodeTable;
    public final int[][] encodeTable;

    public TableCharset(String canonicalName, String[] aliases, int[] decodeTable, int[][] encodeTable) {
        super(canonicalName, aliases);
        this.decodeTable = decodeTable;
        this.encodeTable = encodeTable;
    }

    @Override
    public boolean contains(Charset charset) {
        // Contains any charset that is an instance of this same class.
        return getClass().isInstance(charset);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new TableDecoder(this);
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new TableEncoder(this);
    }

    public final class TableDecoder extends CharsetDecoder {

        public TableDecoder(Charset cs) {
            super(cs, 1, 1);
        }

        @Override
        public final CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
            int[] dtb = decodeTable;
            int outRemaining = out.remaining();
            while (in.hasRemaining()) {
                if (outRemaining-- <= 0)
                    return CoderResult.OVERFLOW;
                // Masking turns the signed byte into an index from 0 to 255.
                int c = dtb[in.get() & 0xFF];
                if (c == -1) {
                    ((Buffer) in).position(in.position() - 1);
                    return CoderResult.malformedForLength(1);
                }
                out.put((char) c);
            }
            return CoderResult.UNDERFLOW;
        }
    }

    public final class TableEncoder extends CharsetEncoder {

        public TableEncoder(Charset cs) {
            super(cs, 1, 1);
        }

        @Override
        public final CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
            int[][] etb = encodeTable;
            // The count comes from the output buffer, so it bounds how many bytes can still be
            // written before OVERFLOW.
            int inRemaining = out.remaining();
            while (in.hasRemaining()) {
                if (inRemaining-- <= 0)
                    return CoderResult.OVERFLOW;
                char c = in.get();
                // E.g. char 0x0141 looks up row 1, entry 0x41.
                int[] table = etb[c >>> 8];
                int b = table != null ? table[c & 0xFF] : -1;
                if (b == -1) {
                    ((Buffer) in).position(in.position() - 1);
                    return CoderResult.unmappableForLength(1);
                }
                out.put((byte) (b & 0xFF));
            }
            return CoderResult.UNDERFLOW;
        }
    }
}
