// Stand-in for the framework's storage-path helper (renamed): the app's external files folder,
// the same root stark.common.basic.utils.FileUtil.generateFilePath writes under. No trailing slash.
package util;

import android.app.ActivityThread;
import android.content.Context;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getRootPath() {
        Context app = ActivityThread.currentApplication();
        File dir = app.getExternalFilesDir(null);
        if (dir == null) {
            dir = app.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getStoragePath() {
        return getRootPath();
    }
}
