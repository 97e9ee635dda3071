// Stand-in for the stark framework's FileUtil: new, unique file paths under the app's storage
// root (util.StorageUtils.getRootPath()).
package stark.common.basic.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.StorageUtils;

public final class FileUtil {

    private static long lastStamp;

    private FileUtil() {
    }

    /**
     * A path "root + dir + / + timestamp + suffix" that no file has yet, its folder created.
     * dir starts with a slash ("/myTemp"), suffix holds the dot (".mp4").
     */
    public static synchronized String generateFilePath(String dir, String suffix) {
        File folder = new File(StorageUtils.getRootPath() + dir);
        folder.mkdirs();
        long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        File file;
        while ((file = new File(folder, name(stamp) + suffix)).exists()) {
            stamp++;
        }
        lastStamp = stamp;
        return file.getAbsolutePath();
    }

    private static String name(long stamp) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date(stamp));
    }
}
