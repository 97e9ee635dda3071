// Stand-in for the stark picture-select library's media loader (renamed): the device's images
// (type 1) or videos (type 2), newest first: those the MediaStore lists together with those a walk
// of external storage and its public media folders finds (the app-private "Android" folder
// skipped), as Robolectric's MediaStore knows only what was inserted through it.
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MediaScanner {

    public static final int TYPE_VIDEO = 2;

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "avi", "mkv", "3gp", "mov", "webm", "m4v", "flv");
    /** Public folders walked as well (they need not lie under the storage directory, as under Robolectric). */
    private static final String[] PUBLIC_DIRS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS};

    private MediaScanner() {
    }

    public static List<SelectMediaEntity> queryVideos(Context context, int type) {
        return scanMedia(context, type);
    }

    /** Never null. */
    public static List<SelectMediaEntity> scanMedia(Context context, int type) {
        Uri collection = type == TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Map<String, SelectMediaEntity> found = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                found.put(path, new SelectMediaEntity(path, ContentUris.withAppendedId(collection, cursor.getLong(0)).toString(),
                        cursor.getString(2), new File(path).length()));
            }
        } catch (RuntimeException ignored) {
            // no MediaStore: the walk below finds the files
        }
        List<String> extensions = type == TYPE_VIDEO ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS;
        walk(Environment.getExternalStorageDirectory(), extensions, found, true);
        for (String dir : PUBLIC_DIRS) {
            walk(Environment.getExternalStoragePublicDirectory(dir), extensions, found, false);
        }
        List<SelectMediaEntity> list = new ArrayList<>(found.values());
        list.sort((a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        return list;
    }

    private static void walk(File dir, List<String> extensions, Map<String, SelectMediaEntity> out, boolean top) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = child.getName();
            if (child.isDirectory()) {
                if (!(top && name.equals("Android")) && !name.startsWith(".")) {
                    walk(child, extensions, out, false);
                }
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))
                    && !out.containsKey(child.getAbsolutePath())) {
                out.put(child.getAbsolutePath(), new SelectMediaEntity(child.getAbsolutePath(),
                        Uri.fromFile(child).toString(), name, child.length()));
            }
        }
    }
}
