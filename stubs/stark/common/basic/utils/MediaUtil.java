// Stand-in for the stark framework's MediaUtil: a media file's duration, bitrate and frame size,
// read with MediaMetadataRetriever and, where that knows nothing (as under Robolectric), with EpEditor's ffprobe.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.util.List;

import VideoHandle.EpEditor;
import stark.common.basic.media.MediaMetadataInfo;

public final class MediaUtil {

    private MediaUtil() {
    }

    /** Duration in ms, 0 when it cannot be read. */
    public static long getDuration(String path) {
        String value = retrieve(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return value != null ? Long.parseLong(value) : EpEditor.getDuration(path);
    }

    /** The file's bitrate (bits per second) and frame size, null when the bitrate cannot be read. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        String value = retrieve(path, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (value == null) {
            List<String> probed = EpEditor.probe(path, "-show_entries", "format=bit_rate");
            value = probed.isEmpty() || !probed.get(0).matches("\\d+") ? null : probed.get(0);
        }
        int[] size = EpEditor.getSize(path);
        return value == null ? null : new MediaMetadataInfo(Integer.parseInt(value),
                size == null ? 0 : size[0], size == null ? 0 : size[1]);
    }

    private static String retrieve(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null || !value.matches("\\d+") ? null : value;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
