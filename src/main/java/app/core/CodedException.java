/*
 * An unchecked exception whose code field is fixed alongside the message and cause.
 */
package app.core;

/**
 * A RuntimeException carrying an error code.
 */
public class CodedException extends RuntimeException {

    public final int code;

    public CodedException(String message, Throwable inner, int code) {
        super(message, inner);
        this.code = code;
    }
}
