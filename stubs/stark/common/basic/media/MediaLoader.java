// Stand-in for the stark framework's MediaLoader: documents of the given MIME types, those the
// MediaStore lists together with those a walk of external storage and its Documents and Download
// folders finds (the app-private "Android" folder skipped), as Robolectric's MediaStore knows only
// what was inserted through it.
package stark.common.basic.media;

import android.app.ActivityThread;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaLoader {

    /** Public folders walked as well (they need not lie under the storage directory, as under Robolectric). */
    private static final String[] PUBLIC_DIRS = {Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS};

    private MediaLoader() {
    }

    /** Never null. */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        Map<String, MediaInfo> found = new LinkedHashMap<>();
        StringBuilder where = new StringBuilder();
        for (int i = 0; i < mimeTypes.size(); i++) {
            where.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.MIME_TYPE).append("=?");
        }
        try (Cursor cursor = ActivityThread.currentApplication().getContentResolver().query(
                MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA},
                where.toString(), mimeTypes.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                found.put(cursor.getString(0), new MediaInfo(cursor.getString(0)));
            }
        } catch (RuntimeException ignored) {
            // no MediaStore: the walk below finds the files
        }
        scan(Environment.getExternalStorageDirectory(), mimeTypes, found, true);
        for (String dir : PUBLIC_DIRS) {
            scan(Environment.getExternalStoragePublicDirectory(dir), mimeTypes, found, false);
        }
        return new ArrayList<>(found.values());
    }

    /** Files below dir whose MIME type (by name) is wanted; the top-level "Android" folder is skipped. */
    private static void scan(File dir, List<String> mimeTypes, Map<String, MediaInfo> out, boolean top) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!(top && child.getName().equals("Android")) && !child.getName().startsWith(".")) {
                    scan(child, mimeTypes, out, false);
                }
            } else if (mimeTypes.contains(URLConnection.guessContentTypeFromName(child.getName()))
                    && !out.containsKey(child.getAbsolutePath())) {
                out.put(child.getAbsolutePath(), new MediaInfo(child.getAbsolutePath()));
            }
        }
    }
}
