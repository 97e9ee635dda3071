/*
 * Passes the message and inner throwable to CodedException, always with code 1.
 */
package app.core;

public final class ExceptionWrapper extends CodedException
{
    public ExceptionWrapper(String message, Throwable inner, int code)
    {
        super(message, inner, 1);
    }
}
