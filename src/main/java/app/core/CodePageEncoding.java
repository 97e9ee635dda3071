/*
 * Wraps a Charset looked up by Windows code page number and decodes bytes with it.
 */
package app.core;

import java.nio.charset.Charset;

/**
 * A Windows code page.
 */
public final class CodePageEncoding {

    public final Charset charset;

    public CodePageEncoding(Charset charset) {
        this.charset = charset;
    }

    /**
     * The encoding of a Windows code page number, e.g. 1252.
     */
    public static CodePageEncoding forCodePage(int codePage) {
        // Charset.forName throws UnsupportedCharsetException when the runtime lacks that code
        // page.
        return new CodePageEncoding(Charset.forName("windows-" + codePage));
    }

    public String decode(byte[] bytes) {
        return new String(bytes, charset);
    }
}
