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

import stark.common.basic.media.MediaLoader;
import util.FileOperations;
import util.MediaTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class MediaScanner {

    private static final int TYPE_VIDEO = 2;

    private static final List<String> VIDEOS = Arrays.asList("mp4", "avi", "mkv", "3gp", "mov", "webm", "m4v", "flv");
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
        Predicate<File> wanted = type == TYPE_VIDEO
                ? f -> VIDEOS.contains(FileOperations.getFileExtension(f.getName()).toLowerCase(Locale.ROOT))
                : MediaTypes::isPicture;
        for (File file : MediaLoader.walk(PUBLIC_DIRS, wanted)) {
            found.putIfAbsent(file.getAbsolutePath(), new SelectMediaEntity(file.getAbsolutePath(),
                    Uri.fromFile(file).toString(), file.getName(), file.length()));
        }
        List<SelectMediaEntity> list = new ArrayList<>(found.values());
        list.sort((a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        return list;
    }
}
