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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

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
        for (File file : walk(PUBLIC_DIRS, f -> mimeTypes.contains(URLConnection.guessContentTypeFromName(f.getName())))) {
            found.putIfAbsent(file.getAbsolutePath(), new MediaInfo(file.getAbsolutePath()));
        }
        return new ArrayList<>(found.values());
    }

    /**
     * The files wanted accepts below external storage (its top-level "Android" folder
     * and hidden folders skipped) and below the public folders dirs; also used by media.MediaScanner.
     */
    public static Set<File> walk(String[] dirs, Predicate<File> wanted) {
        Set<File> out = new LinkedHashSet<>();
        scan(Environment.getExternalStorageDirectory(), wanted, out, true);
        for (String dir : dirs) {
            scan(Environment.getExternalStoragePublicDirectory(dir), wanted, out, false);
        }
        return out;
    }

    private static void scan(File dir, Predicate<File> wanted, Set<File> out, boolean top) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!(top && child.getName().equals("Android")) && !child.getName().startsWith(".")) {
                    scan(child, wanted, out, false);
                }
            } else if (wanted.test(child)) {
                out.add(child.getAbsoluteFile());
            }
        }
    }
}
