// Stand-in for the stark framework's FileP2pUtil: copies an app-private file into the public
// Movies or Pictures folder, or, where that folder cannot be written directly, into the Movies or
// Pictures collection through the MediaStore.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import util.FileOperations;

public final class FileP2pUtil {

    private FileP2pUtil() {
    }

    /** The public copy's Uri, null when nothing was copied. */
    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES);
    }

    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES);
    }

    private static Uri copyToPublic(Context context, String path, Uri collection, String publicDir) {
        File src = new File(path);
        if (!src.isFile()) {
            return null;
        }
        File dest = new File(Environment.getExternalStoragePublicDirectory(publicDir), src.getName());
        if (FileOperations.copyFile(path, dest.getAbsolutePath())) {
            return Uri.fromFile(dest);
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileOperations.getFileExtension(path)));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, publicDir);
        Uri uri;
        try {
            uri = resolver.insert(collection, values);
        } catch (RuntimeException e) {
            return null;
        }
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(src.toPath(), out);
            return uri;
        } catch (IOException | RuntimeException e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
