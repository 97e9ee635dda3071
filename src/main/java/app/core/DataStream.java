/*
 * Wraps an InputStream, and FilterInputStream passes every read through unchanged.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A stream of PDF data.
 */
public class DataStream extends FilterInputStream {

    public DataStream(InputStream in) {
        super(in);
    }
}
