/*
 * Walks a byte array as consecutive DER tag-length-value items, one per nextElement call, moving
 * the shared position past each item's contents. Each item's contents are copied out of the array
 * before being wrapped by tag, so the returned objects do not share the input array.
 * hasMoreElements only checks whether bytes are left, so truncated trailing data shows up as an
 * exception from nextElement, not as a false result.
 */
package app.core;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;

/**
 * Reads back-to-back DER values from bytes: tag 22 gives a DerOctetString, 27 a ByteStringValue,
 * 48 a ConstructedOctetString (parsed when first used) and any other tag a Raw value. Malformed
 * data throws IllegalStateException.
 */
public final class EncodedEnumeration implements Enumeration {

    public final byte[] data;
    public int position;

    public EncodedEnumeration(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    @Override
    public boolean hasMoreElements() {
        return position < data.length;
    }

    @Override
    public Object nextElement() {
        int tag = readByte();
        // Low five bits all set would start a multi-byte tag number, which this reader refuses.
        if ((tag & 0x1f) == 0x1f) {
            throw new IllegalStateException("High tag numbers are not supported.");
        }
        int length = readByte();
        if (length == 0x80) {
            throw new IllegalStateException("Indefinite length is not DER.");
        }
        // In long form, the low seven bits count the big-endian length bytes that follow, so 0x82
        // 0x01 0x00 gives 256.
        if (length > 0x80) {
            int count = length & 0x7f;
            // At most four length bytes fit an int, and four bytes whose first byte is 0x80 or
            // more turn negative, which the length < 0 check below catches.
            if (count > 4) {
                throw new IllegalStateException("DER length too long.");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | readByte();
            }
        }
        if (length < 0 || length > data.length - position) {
            throw new IllegalStateException("Corrupted stream: length " + length + " beyond the data.");
        }
        byte[] contents = Arrays.copyOfRange(data, position, position + length);
        position += length;
        switch (tag) {
            case 22: return new DerOctetString(contents);
            case 27: return new ByteStringValue(contents);
            case 48: return new ConstructedOctetString(contents);
            default: return new Raw(tag, contents);
        }
    }

    private int readByte() {
        if (position >= data.length) {
            throw new IllegalStateException("Corrupted stream: unexpected end of data.");
        }
        return data[position++] & 0xff;
    }

    /**
     * A value of another tag, kept as its contents.
     */
    public static final class Raw extends Asn1Primitive {

        public final int tag;
        public final byte[] contents;

        public Raw(int tag, byte[] contents) {
            this.tag = tag;
            this.contents = contents;
        }

        @Override
        public boolean asn1Equals(Asn1Primitive other) {
            // Equal only for the same tag and equal content bytes, which keeps it consistent with
            // hashCode below.
            return other instanceof Raw && ((Raw) other).tag == tag && ByteArrays.areEqual(((Raw) other).contents, contents);
        }

        @Override
        public int hashCode() {
            return tag * 31 + ByteArrays.hash(contents);
        }

        @Override
        public boolean isConstructed() {
            // Bit 0x20 of the identifier marks a constructed encoding.
            return (tag & 0x20) != 0;
        }

        @Override
        public int encodedLength() {
            // Counts a single identifier byte, which holds because tags above 30 are refused when
            // reading.
            return 1 + Asn1Lengths.lengthOfLength(contents.length) + contents.length;
        }

        @Override
        public void encode(Asn1OutputStream out) throws IOException {
            out.writeEncoded(tag, contents);
        }
    }
}
