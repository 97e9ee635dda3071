// Stand-in for EpMedia's EpEditor (VideoHandle): video edits run by Debian's ffmpeg (and ffprobe)
// as processes. insertBgColor and exec work on a worker thread and report to the listener from
// there; execCmd runs in the calling thread. The binaries are taken from PATH, or from the system
// properties "ffmpeg" and "ffprobe".
package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {

    /** Where exec writes its result. */
    public static class OutputOption {
        /**
         * Only the output path is kept; EpMedia's OutputOption also carries frameRate, bitRate,
         * outFormat and width and height settings that exec applies, none of which exist in this
         * stub.
         */
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Scales the video to fit w×h, keeping its aspect ratio, and fills the rest with color
     * ("#RRGGBB").
     */
    public static void insertBgColor(String videoPath, int w, int h, String color, String outPath,
                                     OnEditorListener listener) {
        String filter = "scale=" + w + ":" + h + ":force_original_aspect_ratio=decrease:force_divisible_by=2,"
                + "pad=" + w + ":" + h + ":(ow-iw)/2:(oh-ih)/2:color=" + color + ",setsar=1";
        start(videoPath, Arrays.asList("-i", videoPath, "-vf", filter), outPath, listener);
    }

    /** Applies the video's filters (if any) and writes the result to the option's path. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.videoPath));
        if (video.filters.length() > 0) {
            args.add("-vf");
            args.add(video.filters.toString());
        }
        start(video.videoPath, args, option.outPath, listener);
    }

    private static void start(String videoPath, List<String> inputArgs, String outPath, OnEditorListener listener) {
        Thread thread = new Thread(() -> {
            List<String> args = new ArrayList<>(inputArgs);
            args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", outPath));
            execCmd(args, getDuration(videoPath), listener);
        }, "EpEditor");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Runs "ffmpeg -y args" in the calling thread: onProgress from ffmpeg's out_time over
     * durationMs (the expected output length) and 1 at the end, then onSuccess when ffmpeg exits with 0 and the
     * output (the last argument) is a non-empty file, else onFailure, ffmpeg's errors going to
     * System.err.
     */
    public static void execCmd(List<String> args, long durationMs, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("ffmpeg", "ffmpeg"),
                "-y", "-nostdin", "-hide_banner", "-loglevel", "error", "-nostats", "-progress", "pipe:1"));
        command.addAll(args);
        File out = new File(args.get(args.size() - 1));
        File log = null;
        try {
            log = File.createTempFile("ffmpeg", ".log");
            Process process = new ProcessBuilder(command).redirectError(log).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("out_time_us=") && durationMs > 0) {
                        String value = line.substring("out_time_us=".length()).trim();
                        if (value.matches("\\d+")) {
                            listener.onProgress(Math.min(1f, Long.parseLong(value) / 1000f / durationMs));
                        }
                    } else if (line.equals("progress=end")) {
                        listener.onProgress(1f);
                    }
                }
            }
            if (process.waitFor() == 0 && out.length() > 0) {
                listener.onSuccess();
                return;
            }
            System.err.println("ffmpeg failed: " + command + "\n" + new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (log != null) {
                log.delete();
            }
        }
        listener.onFailure();
    }

    /** The file's duration in ms from ffprobe, 0 when unknown. */
    public static long getDuration(String path) {
        List<String> values = probe(path, "-show_entries", "format=duration");
        for (String value : values) {
            if (value.matches("\\d+(\\.\\d+)?")) {
                return Math.round(Double.parseDouble(value) * 1000);
            }
        }
        return 0;
    }

    /**
     * The first video stream's displayed size {width, height} (swapped when the stream is
     * rotated by 90 or 270 degrees), null when unknown.
     */
    public static int[] getSize(String path) {
        List<String> values = probe(path, "-select_streams", "v:0",
                "-show_entries", "stream=width,height:stream_side_data=rotation");
        if (values.size() < 2 || !values.get(0).matches("\\d+") || !values.get(1).matches("\\d+")) {
            return null;
        }
        int w = Integer.parseInt(values.get(0));
        int h = Integer.parseInt(values.get(1));
        if (values.size() > 2 && values.get(2).matches("-?\\d+") && Math.abs(Integer.parseInt(values.get(2))) % 180 == 90) {
            return new int[]{h, w};
        }
        return new int[]{w, h};
    }

    /** Whether the file has an audio stream. */
    public static boolean hasAudio(String path) {
        return !probe(path, "-select_streams", "a", "-show_entries", "stream=index").isEmpty();
    }

    /** ffprobe's values for the given options, one per line, empty on any error. */
    public static List<String> probe(String path, String... options) {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("ffprobe", "ffprobe"), "-v", "error"));
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-of", "default=noprint_wrappers=1:nokey=1", path));
        List<String> values = new ArrayList<>();
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        values.add(line.trim());
                    }
                }
            }
            if (process.waitFor() != 0) {
                values.clear();
            }
        } catch (IOException e) {
            values.clear();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            values.clear();
        }
        return values;
    }
}
