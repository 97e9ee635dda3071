// Stand-in for BouncyCastle's org.bouncycastle.util.encoders.HexEncoder (package u0): its
// encodingTable is protected and its decodeStrict package-private, so this subclass makes both
// public for callers outside BouncyCastle's package.
package u0;

import java.io.IOException;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.Hex;

public class HexEncoder extends org.bouncycastle.util.encoders.HexEncoder {

    public final byte[] encodingTable = super.encodingTable;

    /**
     * HexEncoder.decodeStrict is not public, so this goes through Hex.decodeStrict and throws the
     * encoder's own exception again, without Hex's message prefix.
     */
    public byte[] decodeStrict(String str, int off, int len) throws IOException {
        try {
            return Hex.decodeStrict(str, off, len);
        } catch (DecoderException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw e;
        }
    }
}
