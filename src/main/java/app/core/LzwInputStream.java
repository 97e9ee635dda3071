/*
 * Decodes the whole LZW-compressed input into memory on the first read, skip or available call,
 * then serves bytes from that buffer. decodeAll runs lzwDecode, which pulls variable-width codes
 * through readCode and rebuilds the string table, then applies the TIFF predictor in place or the
 * PNG one into a new array. bitBuffer and bitCount carry leftover bits between readCode calls;
 * decoded and position hold the output and the read cursor.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Decodes PDF LZW data: codes of 9 to 12 bits, most significant bit first, 256 clears the table,
 * 257 ends the data, and the code width grows one code early (EarlyChange 1). With a predictor,
 * 2 undoes the TIFF horizontal differencing and 10 to 15 undo the PNG row filters.
 */
public class LzwInputStream extends DataStream {

    public final int predictor;
    public final int colors;
    public final int columns;
    public final int bitsPerComponent;

    /**
     * Null until decodeAll runs; once set it is never replaced.
     */
    private byte[] decoded;
    private int position;
    private int bitBuffer;
    private int bitCount;

    public LzwInputStream(DataStream input) {
        // Defaults: predictor 1 (none), one colour, one column, 8 bits per component.
        this(input, 1, 1, 1, 8);
    }

    public LzwInputStream(DataStream input, int predictor, int colors, int columns, int bitsPerComponent) {
        super(input);
        this.predictor = predictor;
        this.colors = colors;
        this.columns = columns;
        this.bitsPerComponent = bitsPerComponent;
    }

    @Override
    public int read() throws IOException {
        decodeAll();
        return position < decoded.length ? decoded[position++] & 0xff : -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        decodeAll();
        // A zero-length request returns 0 even at the end of data, before the end check could
        // return -1.
        if (length == 0) {
            return 0;
        }
        int n = Math.min(length, decoded.length - position);
        if (n <= 0) {
            return -1;
        }
        System.arraycopy(decoded, position, buffer, offset, n);
        position += n;
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        decodeAll();
        // Clamps a negative n to 0 and a large one to the bytes left, so position never passes the
        // end.
        int skipped = (int) Math.max(0, Math.min(n, decoded.length - position));
        position += skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        decodeAll();
        return decoded.length - position;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private void decodeAll() throws IOException {
        // Decoding happens only once; later calls reuse the buffer.
        if (decoded != null) {
            return;
        }
        byte[] data = lzwDecode(in);
        // Predictor 2 edits the bytes in place; 10 and up strip the per-row filter bytes and
        // return a new, shorter array; any other value leaves the data as decoded.
        if (predictor == 2) {
            tiffPredict(data);
        } else if (predictor >= 10) {
            data = pngPredict(data);
        }
        decoded = data;
    }

    private byte[] lzwDecode(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ArrayList<byte[]> table = new ArrayList<>(4096);
        resetTable(table);
        int width = 9;
        byte[] previous = null;
        int code;
        // Input running out mid-code ends decoding like code 257, keeping everything already
        // written.
        while ((code = readCode(input, width)) >= 0) {
            if (code == 256) {
                // After a clear the width drops back to 9 and there is no previous string, so the
                // next code adds no table entry.
                resetTable(table);
                width = 9;
                previous = null;
                continue;
            }
            if (code == 257) {
                break;
            }
            byte[] entry;
            if (code < table.size()) {
                entry = table.get(code);
            } else if (code == table.size() && previous != null) {
                entry = Arrays.copyOf(previous, previous.length + 1);
                entry[previous.length] = previous[0];
            } else {
                throw new IOException("Invalid LZW code " + code);
            }
            out.write(entry);
            // Each code after the first adds previous plus the first byte of the current string;
            // the table stops growing at 4096 entries, so the width stays at 12.
            if (previous != null && table.size() < 4096) {
                byte[] added = Arrays.copyOf(previous, previous.length + 1);
                added[previous.length] = entry[0];
                table.add(added);
            }
            previous = entry;
            // EarlyChange 1: the width grows when the next code would need it, one code early.
            while (width < 12 && table.size() + 1 >= (1 << width)) {
                width++;
            }
        }
        return out.toByteArray();
    }

    private static void resetTable(ArrayList<byte[]> table) {
        table.clear();
        for (int i = 0; i < 256; i++) {
            table.add(new byte[] {(byte) i});
        }
        // Two null slots stand for codes 256 and 257, so the first added string gets code 258;
        // both codes are handled before any table lookup.
        table.add(null);
        table.add(null);
    }

    /**
     * The next code of the given width, or -1 when the input ends first.
     */
    private int readCode(InputStream input, int width) throws IOException {
        while (bitCount < width) {
            int b = input.read();
            if (b < 0) {
                return -1;
            }
            // Bytes enter at the bottom, so bits leave most significant first; e.g. with 16 bits
            // buffered and width 9, the top 9 form the code and 7 stay.
            bitBuffer = (bitBuffer << 8) | b;
            bitCount += 8;
        }
        int code = (bitBuffer >> (bitCount - width)) & ((1 << width) - 1);
        bitCount -= width;
        // Dropping consumed bits keeps the buffer below width + 8 bits, well within an int.
        bitBuffer &= (1 << bitCount) - 1;
        return code;
    }

    private int rowLength() {
        // Bytes per row, rounded up to whole bytes: 10 one-bit samples need (10 + 7) / 8 = 2.
        return (columns * colors * bitsPerComponent + 7) / 8;
    }

    /**
     * Adds each sample to the one a pixel before it in the same row (modulo 2^bitsPerComponent).
     */
    private void tiffPredict(byte[] data) {
        int rowLength = rowLength();
        int mask = (1 << bitsPerComponent) - 1;
        // A trailing partial row is left as is; the first pixel of a row (indexes below colors)
        // has no left neighbour and keeps its value.
        for (int row = 0; row + rowLength <= data.length; row += rowLength) {
            for (int i = colors; i < columns * colors; i++) {
                // Samples go left to right, so the left neighbour is already restored when added;
                // the mask wraps the sum, e.g. at 8 bits 200 + 100 = 300 becomes 44.
                int value = getSample(data, row, i) + getSample(data, row, i - colors);
                setSample(data, row, i, value & mask);
            }
        }
    }

    private int getSample(byte[] data, int row, int index) {
        // 16-bit samples are two bytes, big-endian.
        if (bitsPerComponent == 16) {
            return ((data[row + 2 * index] & 0xff) << 8) | (data[row + 2 * index + 1] & 0xff);
        }
        int bit = index * bitsPerComponent;
        // Smaller samples are packed from a byte's high bits; e.g. 4 bits at index 1 starts at bit
        // 4, shift 8 - 4 - 4 = 0, the low nibble.
        int shift = 8 - bitsPerComponent - (bit & 7);
        return ((data[row + bit / 8] & 0xff) >> shift) & ((1 << bitsPerComponent) - 1);
    }

    private void setSample(byte[] data, int row, int index, int value) {
        if (bitsPerComponent == 16) {
            data[row + 2 * index] = (byte) (value >> 8);
            data[row + 2 * index + 1] = (byte) value;
            return;
        }
        int bit = index * bitsPerComponent;
        int shift = 8 - bitsPerComponent - (bit & 7);
        int mask = ((1 << bitsPerComponent) - 1) << shift;
        int at = row + bit / 8;
        // Only this sample's bits change; other samples sharing the byte keep theirs.
        data[at] = (byte) ((data[at] & ~mask) | ((value << shift) & mask));
    }

    /**
     * Each row starts with its filter type: 0 None, 1 Sub, 2 Up, 3 Average, 4 Paeth.
     */
    private byte[] pngPredict(byte[] data) throws IOException {
        int rowLength = rowLength();
        // Filters work on whole bytes, so samples smaller than a byte use a distance of 1; 3
        // colours of 8 bits give 3.
        int bytesPerPixel = Math.max(1, colors * bitsPerComponent / 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // prior starts as zeros, so the first row's Up, Average and Paeth filters see an all-zero
        // row above.
        byte[] prior = new byte[rowLength];
        byte[] row = new byte[rowLength];
        // Each encoded row is one filter byte then rowLength bytes; a trailing partial row is
        // dropped.
        for (int start = 0; start + 1 + rowLength <= data.length; start += 1 + rowLength) {
            // The filter byte is read signed, so values of 128 and up also reach the invalid-type
            // error.
            int type = data[start];
            System.arraycopy(data, start + 1, row, 0, rowLength);
            for (int i = 0; i < rowLength; i++) {
                int left = i >= bytesPerPixel ? row[i - bytesPerPixel] & 0xff : 0;
                int up = prior[i] & 0xff;
                int upLeft = i >= bytesPerPixel ? prior[i - bytesPerPixel] & 0xff : 0;
                int add;
                switch (type) {
                    case 0: add = 0; break;
                    case 1: add = left; break;
                    case 2: add = up; break;
                    // Average rounds down; e.g. left 5 and up 8 add 6.
                    case 3: add = (left + up) / 2; break;
                    case 4: add = paeth(left, up, upLeft); break;
                    default: throw new IOException("Invalid PNG filter type " + type);
                }
                // The byte cast wraps the sum modulo 256, as the PNG filters require.
                row[i] = (byte) (row[i] + add);
            }
            out.write(row);
            // Swapping reuses the two buffers: the row just written becomes prior for the next
            // row, and out.write has already copied it.
            byte[] swap = prior;
            prior = row;
            row = swap;
        }
        return out.toByteArray();
    }

    private static int paeth(int a, int b, int c) {
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);
        // Picks the neighbour nearest to left + up - upLeft, preferring left, then up, on ties;
        // e.g. 10, 20, 15 give p 15 and distances 5, 5, 0, so upLeft.
        return pa <= pb && pa <= pc ? a : pb <= pc ? b : c;
    }
}
