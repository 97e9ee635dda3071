package codec;

import core.ByteCodec;

public class Codecs {
    /**
     * One shared instance, created when the class loads, used by all callers.
     */
    public final static Codec DEFAULT_CODEC = new ByteCodec(1);
}
