/*
 * Reads width and height straight from the header bytes of a PNG, GIF, BMP or JPEG image. The
 * format is picked by its leading signature bytes, together with a minimum length that covers the
 * fields read. be16, be32 and le16 assemble big- and little-endian integers, and Info carries the
 * result.
 */
package app.core;

/**
 * Reads the pixel size of encoded image bytes (PNG, GIF, BMP or JPEG) from their headers.
 */
public final class Images {

    public static Info info(Object image) {
        byte[] d = (byte[]) image;
        if (d.length >= 24 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            // PNG's IHDR chunk holds width and height as big-endian 32-bit values at offsets 16
            // and 20.
            return new Info(be32(d, 16), be32(d, 20));
        }
        if (d.length >= 10 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return new Info(le16(d, 6), le16(d, 8));
        }
        if (d.length >= 26 && d[0] == 'B' && d[1] == 'M') {
            // BMP stores 32-bit little-endian width at 18 and height at 22; the height is negative
            // when rows are stored top-down, hence abs.
            return new Info(le16(d, 18) | le16(d, 20) << 16, Math.abs(le16(d, 22) | le16(d, 24) << 16));
        }
        if (d.length >= 4 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            int pos = 2;
            // Walks marker segments, each an 0xFF, a marker byte and a big-endian length counting
            // itself but not the marker, so pos moves by 2 plus that length; anything else ends
            // the walk at the exception.
            while (pos + 9 < d.length && (d[pos] & 0xFF) == 0xFF) {
                int marker = d[pos + 1] & 0xFF;
                // SOF0..SOF15 hold the size, except DHT (C4), JPG (C8) and DAC (CC)
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    // After the marker come length (2 bytes) and precision (1), so height sits at
                    // pos+5 and width at pos+7.
                    return new Info(be16(d, pos + 7), be16(d, pos + 5));
                }
                pos += 2 + be16(d, pos + 2);
            }
        }
        throw new IllegalArgumentException("Unknown image format.");
    }

    private static int be16(byte[] d, int i) {
        return (d[i] & 0xFF) << 8 | d[i + 1] & 0xFF;
    }

    private static int be32(byte[] d, int i) {
        return be16(d, i) << 16 | be16(d, i + 2);
    }

    private static int le16(byte[] d, int i) {
        return d[i] & 0xFF | (d[i + 1] & 0xFF) << 8;
    }

    public static final class Info {
        public final int width;
        public final int height;

        public Info(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * int width in the low 32 bits, int height in the high 32 bits.
         */
        public long size() {
            return (long) height << 32 | width & 0xFFFFFFFFL;
        }
    }
}
