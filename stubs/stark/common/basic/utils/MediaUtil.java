// Stand-in for the stark framework's MediaUtil: a media file's duration, bitrate and frame size,
// read with MediaMetadataRetriever and, where that knows nothing (as under Robolectric), with ffprobe.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import VideoHandle.EpEditor;
import stark.common.basic.media.MediaMetadataInfo;

public final class MediaUtil {

    private MediaUtil() {
    }

    /** Duration in ms, 0 when it cannot be read. */
    public static long getDuration(String path) {
        String value = retrieve(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (value != null) {
            return Long.parseLong(value);
        }
        value = probe(path, "duration");
        return value == null ? 0 : Math.round(Double.parseDouble(value) * 1000);
    }

    /** The file's bitrate (bits per second) and frame size, null when the bitrate cannot be read. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        String value = retrieve(path, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (value == null) {
            value = probe(path, "bit_rate");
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

    /** One format entry (duration, bit_rate) from ffprobe, null when ffprobe gives none. */
    private static String probe(String path, String entry) {
        try {
            Process process = new ProcessBuilder(System.getProperty("ffprobe", "ffprobe"),
                    "-v", "error", "-show_entries", "format=" + entry,
                    "-of", "default=noprint_wrappers=1:nokey=1", path)
                    .redirectErrorStream(true).start();
            String line;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                line = reader.readLine();
            }
            process.waitFor();
            return line != null && line.trim().matches("\\d+(\\.\\d+)?") ? line.trim() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
