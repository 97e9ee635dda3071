package codec;

import org.bouncycastle.util.encoders.Encoder;

/**
 * An encoder between bytes and their text encoding.
 */
public interface Codec extends Encoder {
}
