/*
 * A thin DER writer over an OutputStream; Asn1Sequence nests one over a byte buffer so it can size
 * the contents before it writes the outer tag.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes DER encodings.
 */
public class Asn1OutputStream {

    public final OutputStream out;

    public Asn1OutputStream(OutputStream out) {
        this.out = out;
    }

    /**
     * Writes the tag byte, the DER length and the contents.
     */
    public void writeEncoded(int tag, byte[] contents) throws IOException {
        out.write(tag);
        writeLength(contents.length);
        out.write(contents);
    }

    public void writeLength(int length) throws IOException {
        if (length < 128) {
            out.write(length);
            return;
        }
        // Long form: the first byte is 0x80 plus the number of length bytes, then the length
        // big-endian. For example, 300 writes 0x82, 0x01, 0x2C.
        int count = Asn1Lengths.lengthOfLength(length) - 1;
        out.write(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            out.write(length >> shift);
        }
    }
}
