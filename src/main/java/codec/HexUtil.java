package codec;

import core.CodecException;

import u0.HexEncoder;

import java.io.ByteArrayOutputStream;

/**
 * Utility class for converting between bytes and their hexadecimal encoding.
 *
 * <p> The Hex encoding represents each byte as two hexadecimal digits.
 *
 */
public class HexUtil {

    /**
     * Shared by both directions; encodeHex reads its digit table encodingTable directly.
     */
    public static final HexEncoder HEX_ENCODER = new HexEncoder();

    /**
     * Hex-encode the given data and return a newly allocated
     * byte array with the result.
     *
     * @param data   the data to be encoded
     * @param offset the offset into the data array
     * @param length the length of the data to be encoded
     * @return The Hex-encoded data.
     * @throws CodecException if encoding fails
     */
    public static byte[] encodeHex(byte[] data, int offset, int length) {
        // On success the output is twice length bytes long, so 3 input bytes give 6.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (int i = offset; i < offset + length; i++) {
                // Masking turns signed bytes into 0 to 255, so both nibble indexes stay within 0
                // to 15; byte 0xAB gives 171, which gives indexes 10 and 11.
                int value = data[i] & 0xff;
                // High nibble first, then low nibble, each looked up in the encoder's digit table.
                out.write(HEX_ENCODER.encodingTable[value >>> 4]);
                out.write(HEX_ENCODER.encodingTable[value & 0xf]);
            }
        }
        catch (Exception e) {
            // Any failure here, including an offset or length past the array, surfaces as
            // CodecException with the cause kept.
            throw new CodecException("exception encoding Hex string: " + e.getMessage(), e, 5);
        }

        return out.toByteArray();
    }

    /**
     * A convenience method which decodes the Hex-encoded data
     * in <code>str</code>.
     *
     * @param str    the data to be decoded.
     * @param offset the offset into the data.
     * @param length the length of the Hex data.
     * @return The decoded data.
     * @throws CodecException if decoding fails
     */
    public static byte[] decodeHex(String str, int offset, int length) {
        try {
            return HEX_ENCODER.decodeStrict(str, offset, length);
        }
        catch (Exception e) {
            throw new CodecException("exception decoding Hex string: " + e.getMessage(), e, 4);
        }
    }

    /**
     * A convenience method which Hex-encodes the data
     * in <code>data</code>.
     *
     * @param data the data to be Hex-encoded
     * @return The Hex-encoded data.
     * @throws CodecException if encoding fails
     */
    public static byte[] encodeHex(byte[] data) {
        // A null array throws NullPointerException here, outside the catch, before any encoding
        // starts.
        return encodeHex(data, 0, data.length);
    }
}
