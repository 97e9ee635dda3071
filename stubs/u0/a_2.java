// Stand-in for BouncyCastle's org.bouncycastle.util.encoders.HexEncoder (renamed u0.a_2): b is
// encodingTable, c() decodeStrict(). The constructor's int is the shrinker's merge selector.
package u0;

import java.io.IOException;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.encoders.HexEncoder;

public class a_2 extends HexEncoder {

    public final byte[] b = encodingTable;

    public a_2(int kind) {
    }

    /**
     * HexEncoder.decodeStrict is not public, so this goes through Hex.decodeStrict and throws the
     * encoder's own exception again, without Hex's message prefix.
     */
    public byte[] c(String str, int off, int len) throws IOException {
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
