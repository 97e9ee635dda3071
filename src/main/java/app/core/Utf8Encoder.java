/*
 * Encodes a Java string as UTF-8 after swapping each unpaired surrogate for U+FFFD; the BOM flag
 * is only stored.
 */
package app.core;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 encoding. The flag asks for a byte order mark in a preamble; encode never writes one.
 * A lone surrogate becomes the replacement sequence.
 */
public final class Utf8Encoder {

    public final boolean emitBom;

    public Utf8Encoder(boolean emitBom) {
        this.emitBom = emitBom;
    }

    public byte[] encode(String str) {
        StringBuilder builder = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // A valid pair is copied whole, and i skips its low half.
            if (Character.isHighSurrogate(ch) && i + 1 < str.length() && Character.isLowSurrogate(str.charAt(i + 1))) {
                builder.append(ch).append(str.charAt(++i));
            } else if (Character.isSurrogate(ch)) {
                builder.append('\ufffd');
            } else {
                builder.append(ch);
            }
        }
        return builder.toString().getBytes(StandardCharsets.UTF_8);
    }
}
