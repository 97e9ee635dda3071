// Stand-in for the shrinker's outlined "prefix + e.getMessage()" helper (renamed
// core.ExceptionUtil); hands on to app.util.ExceptionAppender, which has the same body.
package core;

import app.util.ExceptionAppender;

public final class ExceptionUtil {

    public static String withMessage(Throwable e, StringBuilder builder) {
        return ExceptionAppender.appendMessage(e, builder);
    }
}
