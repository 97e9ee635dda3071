// Stand-in for the shrinker's outlined "new StringBuilder(s)" helper (renamed
// VideoHandle.StringHelper).
package VideoHandle;

public final class StringHelper {

    public static StringBuilder builder(String s) {
        return new StringBuilder(s);
    }
}
