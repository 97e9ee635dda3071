package app.util;

import java.io.IOException;

public final class ExceptionAppender {
    /**
     * Append exception message to {@code builder} and return result string.
     */
    public static String appendMessage(IOException io, StringBuilder builder) {
        // This changes builder in place, and a null message appends the text "null".
        return builder.append(io.getMessage()).toString();
    }
}
