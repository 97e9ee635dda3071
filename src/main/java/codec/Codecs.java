/*
 * Holds one shared Bouncy Castle Base64 encoder as the default codec.
 */
package codec;

import org.bouncycastle.util.encoders.Base64Encoder;
import org.bouncycastle.util.encoders.Encoder;

public class Codecs {
    public final static Encoder DEFAULT_CODEC = new Base64Encoder();
}
