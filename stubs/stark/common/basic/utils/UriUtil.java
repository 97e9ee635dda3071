// Stand-in for the stark framework's UriUtil: the Uri a VIEW intent opens a video file with.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class UriUtil {

    private UriUtil() {
    }

    public static Uri getVideoUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
