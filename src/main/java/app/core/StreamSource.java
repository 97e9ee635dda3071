package app.core;

import java.io.InputStream;

public interface StreamSource extends Encodable, StreamOpener
{
    /**
     * Also exposes the content as a plain InputStream.
     */
    InputStream openStream();
}
