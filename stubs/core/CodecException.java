// Stand-in for BouncyCastle's org.bouncycastle.util.encoders.EncoderException (kind 5) and
// DecoderException (kind 4), merged under the renamed core.CodecException.
package core;

public class CodecException extends IllegalStateException {

    public final int kind;

    public CodecException(String message, Throwable cause, int kind) {
        super(message, cause);
        this.kind = kind;
    }
}
