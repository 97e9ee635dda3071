package app.core;

import java.io.IOException;

public interface StreamOpener
{
    /**
     * Opens the content as an Asn1Primitive. Reading may throw IOException.
     */
    Asn1Primitive openContent() throws IOException;
}
