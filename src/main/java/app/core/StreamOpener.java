package app.core;

import java.io.IOException;

public interface StreamOpener
{
    /**
     * Opens the content as an EncodedValue. Reading may throw IOException.
     */
    EncodedValue openContent() throws IOException;
}
