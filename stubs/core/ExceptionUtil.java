// Stand-in for the shrinker's outlined "prefix + e.getMessage()" helper (renamed
// core.ExceptionUtil); builds the message itself (a null message appends "null").
package core;

public final class ExceptionUtil {

    public static String withMessage(Throwable e, StringBuilder builder) {
        return builder.append(e.getMessage()).toString();
    }
}
