/*
 * Tells whether the platform's file separator is a forward slash.
 */
package app.core;

import java.io.File;

public final class FileSystemUtils {

    /**
     * True when paths use '/' as the separator.
     */
    public static boolean isUnixLike() {
        return File.separatorChar == '/';
    }
}
