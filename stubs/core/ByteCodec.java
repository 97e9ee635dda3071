// Stand-in for BouncyCastle's org.bouncycastle.util.encoders.Base64Encoder (renamed
// core.ByteCodec). The constructor's int is the shrinker's merge selector.
package core;

import org.bouncycastle.util.encoders.Base64Encoder;

import codec.Codec;

public class ByteCodec extends Base64Encoder implements Codec {

    public ByteCodec(int kind) {
    }
}
