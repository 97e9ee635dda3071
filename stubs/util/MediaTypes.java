// Stand-in for blankj utilcode's ImageUtils.isImage, renamed: decides by the file's extension.
package util;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class MediaTypes {

    private static final List<String> PICTURES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    private MediaTypes() {
    }

    public static boolean isPicture(File file) {
        return file != null && PICTURES.contains(
                FileOperations.getFileExtension(file.getName()).toLowerCase(Locale.ROOT));
    }
}
