package app.util;

public final class ExceptionAppender {
    /**
     * Append exception message to {@code builder} and return result string.
     */
    public static String appendMessage(Throwable io, StringBuilder builder) {
        // This changes builder in place, and a null message appends the text "null".
        return builder.append(io.getMessage()).toString();
    }
}
