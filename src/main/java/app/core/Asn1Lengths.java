/*
 * Counts DER length octets for both Asn1OutputStream and Asn1Sequence.
 */
package app.core;

public final class Asn1Lengths {

    /**
     * The number of DER length octets for a contents length: 1 below 128, else 1 plus the bytes
     * of the length.
     */
    public static int lengthOfLength(int length) {
        int count = 1;
        if (length >= 128) {
            // For example, 300 needs two bytes, so count becomes 3, while 127 stays 1.
            for (int rest = length; rest != 0; rest >>>= 8) {
                count++;
            }
        }
        return count;
    }
}
