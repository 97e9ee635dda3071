// Stand-in for the stark video-editor library's VideoCutProcessor: compress, rotate/mirror, join,
// crop and video-to-GIF, each run by ffmpeg through EpEditor on a worker thread, writing a new file
// under /myTemp and reporting to the CutCallback on the main thread.
package videoimpl;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.utils.FileUtil;
import videoapi.CutCallback;
import videoapi.VideoProcessor;

public class VideoCutProcessor implements VideoProcessor {

    /** Same as compress to mp4 at the source frame rate. */
    public void cut(String videoPath, int width, int height, int bitrate, CutCallback callback) {
        compress(videoPath, width, height, bitrate, 0, ".mp4", callback);
    }

    /**
     * Re-encodes into the container of suffix (".mp4", ".avi"…; sound as AAC) at width×height
     * (made even; the source size when either is not positive), at bitrate bits per second (the
     * encoder's choice when not positive) and at frameRate frames per second (the source's when
     * not positive).
     */
    public void compress(String videoPath, int width, int height, int bitrate, int frameRate, String suffix, CutCallback callback) {
        run(callback, suffix, (out, listener) -> {
            String scale = width > 1 && height > 1 ? (width & ~1) + ":" + (height & ~1) : "trunc(iw/2)*2:trunc(ih/2)*2";
            List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-vf", "scale=" + scale, "-c:a", "aac"));
            if (bitrate > 0) {
                args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
            }
            if (frameRate > 0) {
                args.addAll(Arrays.asList("-r", String.valueOf(frameRate)));
            }
            return encode(args, out, EpEditor.getDuration(videoPath), listener);
        });
    }

    /** Turns the picture clockwise by angle (90, 180 or 270) and mirrors it left-right if flip. */
    public void rotate(String videoPath, int angle, boolean flip, CutCallback callback) {
        run(callback, ".mp4", (out, listener) -> {
            List<String> filters = new ArrayList<>();
            switch (((angle % 360) + 360) % 360) {
                case 90:
                    filters.add("transpose=1");
                    break;
                case 180:
                    filters.add("transpose=1,transpose=1");
                    break;
                case 270:
                    filters.add("transpose=2");
                    break;
            }
            if (flip) {
                filters.add("hflip");
            }
            List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath));
            if (!filters.isEmpty()) {
                args.addAll(Arrays.asList("-vf", String.join(",", filters)));
            }
            return encode(args, out, EpEditor.getDuration(videoPath), listener);
        });
    }

    /**
     * Joins the videos in order, each scaled to fit the first one's size and padded with black.
     * Sound is kept when every video has some.
     */
    public void split(List<String> videoPaths, CutCallback callback) {
        List<String> paths = new ArrayList<>(videoPaths);
        run(callback, ".mp4", (out, listener) -> {
            int[] size = EpEditor.getSize(paths.get(0));
            if (size == null) {
                return false;
            }
            int w = size[0] & ~1;
            int h = size[1] & ~1;
            boolean audio = true;
            long duration = 0;
            for (String path : paths) {
                audio &= EpEditor.hasAudio(path);
                duration += EpEditor.getDuration(path);
            }
            List<String> args = new ArrayList<>();
            StringBuilder graph = new StringBuilder();
            StringBuilder concat = new StringBuilder();
            for (int i = 0; i < paths.size(); i++) {
                args.addAll(Arrays.asList("-i", paths.get(i)));
                graph.append("[").append(i).append(":v]scale=").append(w).append(':').append(h)
                        .append(":force_original_aspect_ratio=decrease:force_divisible_by=2,pad=").append(w).append(':').append(h)
                        .append(":(ow-iw)/2:(oh-ih)/2,setsar=1[v").append(i).append("];");
                concat.append("[v").append(i).append(']');
                if (audio) {
                    graph.append("[").append(i).append(":a]aformat=sample_rates=44100:channel_layouts=stereo[a").append(i).append("];");
                    concat.append("[a").append(i).append(']');
                }
            }
            graph.append(concat).append("concat=n=").append(paths.size()).append(":v=1:a=").append(audio ? 1 : 0)
                    .append(audio ? "[v][a]" : "[v]");
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (audio) {
                args.addAll(Arrays.asList("-map", "[a]"));
            }
            return encode(args, out, duration, listener);
        });
    }

    /**
     * Keeps the cropWidth×cropHeight area whose top left corner is (x, y), clamped to the picture
     * and made even; a size that is not positive reaches to the picture's edge.
     */
    public void cropVideo(String videoPath, int cropWidth, int cropHeight, int x, int y, CutCallback callback) {
        run(callback, ".mp4", (out, listener) -> {
            int[] size = EpEditor.getSize(videoPath);
            if (size == null) {
                return false;
            }
            int left = Math.max(0, Math.min(x, size[0] - 2));
            int top = Math.max(0, Math.min(y, size[1] - 2));
            int w = cropWidth > 0 ? Math.min(cropWidth, size[0] - left) : size[0] - left;
            int h = cropHeight > 0 ? Math.min(cropHeight, size[1] - top) : size[1] - top;
            String crop = "crop=" + Math.max(2, w & ~1) + ":" + Math.max(2, h & ~1) + ":" + left + ":" + top;
            return encode(new ArrayList<>(Arrays.asList("-i", videoPath, "-vf", crop)), out, EpEditor.getDuration(videoPath), listener);
        });
    }

    /**
     * Makes a GIF of every frameInterval-th frame, played speed times as fast, at width×height
     * (the source size when either is not positive).
     */
    public void toGif(String videoPath, int width, int height, int frameInterval, float speed, CutCallback callback) {
        run(callback, ".gif", (out, listener) -> {
            float rate = speed > 0 ? speed : 1;
            String filter = "select=not(mod(n\\," + Math.max(1, frameInterval) + ")),setpts=(PTS-STARTPTS)/" + rate;
            if (width > 0 && height > 0) {
                filter += ",scale=" + width + ":" + height;
            }
            filter += ",split[a][b];[a]palettegen[p];[b][p]paletteuse";
            List<String> args = Arrays.asList("-i", videoPath, "-vf", filter, "-an", "-fps_mode", "vfr", out);
            return execute(args, (long) (EpEditor.getDuration(videoPath) / rate), listener);
        });
    }

    private interface Job {
        /** Runs ffmpeg for the output path out, reporting to listener; true when the file was written. */
        boolean run(String out, ProgressListener listener) throws Exception;
    }

    /** Runs job on a worker thread for a new /myTemp path with suffix, then reports on main. */
    private void run(CutCallback callback, String suffix, Job job) {
        Handler main = new Handler(Looper.getMainLooper());
        String out = FileUtil.generateFilePath("/myTemp", suffix);
        Thread thread = new Thread(() -> {
            boolean done;
            try {
                done = job.run(out, new ProgressListener(main, callback));
            } catch (Exception e) {
                e.printStackTrace();
                done = false;
            }
            if (done) {
                main.post(() -> callback.onSuccess(out));
            } else {
                main.post(() -> {
                    callback.onFailure("ffmpeg could not write " + out);
                    callback.onError("ffmpeg could not write " + out);
                });
            }
        }, "VideoCutProcessor");
        thread.setDaemon(true);
        thread.start();
    }

    /** args plus an H.264 encoding into out, in the container its suffix names. */
    private static boolean encode(List<String> args, String out, long durationMs, ProgressListener listener) {
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", out));
        return execute(args, durationMs, listener);
    }

    private static boolean execute(List<String> args, long durationMs, ProgressListener listener) {
        EpEditor.execCmd(args, durationMs, listener);
        return listener.success;
    }

    /** Turns EpEditor's reports into whole-percent progress posted to the callback on main. */
    private static class ProgressListener implements OnEditorListener {
        private final Handler main;
        private final CutCallback callback;
        private int percent = -1;
        boolean success;

        ProgressListener(Handler main, CutCallback callback) {
            this.main = main;
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onFailure() {
            success = false;
        }

        @Override
        public void onProgress(float progress) {
            int value = (int) (progress * 100);
            if (value != percent) {
                percent = value;
                main.post(() -> callback.onProgress(value));
            }
        }
    }
}
