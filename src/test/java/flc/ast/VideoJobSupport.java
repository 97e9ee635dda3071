/*
 * Shared helpers for the video job tests, in two groups: some run the real ffmpeg and ffprobe
 * binaries found on PATH to make input clips and measure outputs, and others move through the
 * app's screens under Robolectric by taking the intent each screen starts and building the next
 * activity from it. A test usually calls makeVideo, then openTool or selectFor, polls files or
 * backHome with Screens.waitFor until the background job lands, and reads size, duration, bitrate
 * or stat on the result.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.SelVideoActivity;
import gzxx.wegam.kwoo.R;
import util.StorageUtils;

/** For the video job tests: videos made with ffmpeg where the scanner looks, the next screen, ffprobe. */
final class VideoJobSupport {

    private VideoJobSupport() {
    }

    /** A 10 fps testsrc video under DCIM, modified at the given time (listed newest first). */
    static String makeVideo(String name, int w, int h, int seconds, long modified) throws Exception {
        // mkdirs is needed because the public folder may not exist yet, and ffmpeg does not create
        // it.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File out = new File(dir, name + ".mp4");
        // The clip has seconds × 10 frames; inheritIO sends ffmpeg's messages to the test output,
        // and the assert fails on any non-zero exit.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration="
                + seconds + ":size=" + w + "x" + h + ":rate=10", "-pix_fmt", "yuv420p", out.getPath()).inheritIO().start().waitFor());
        // The time in ms sets the picker's order: VideoSpliceJobTest gives 3000000, 2000000 and
        // 1000000 to list a, b, c.
        out.setLastModified(modified);
        return out.getPath();
    }

    /** ffprobe's values, one per line, for the options on input. */
    static List<String> probe(String input, String... options) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        cmd.addAll(Arrays.asList(options));
        cmd.addAll(Arrays.asList("-of", "default=nw=1:nk=1", input));
        // Errors share the output stream, so a failing ffprobe puts its message among the values
        // and the parsing callers throw instead of getting an empty list.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // The output is read to the end before waitFor, so the process never blocks on a full
            // pipe; its exit code is not checked.
            for (String line; (line = r.readLine()) != null; ) {
                out.add(line.trim());
            }
        }
        p.waitFor();
        return out;
    }

    static String size(String path) throws Exception {
        // The width and height lines are joined: 320 and 240 give 320x240.
        return String.join("x", probe(path, "-select_streams", "v:0", "-show_entries", "stream=width,height"));
    }

    static double duration(String path) throws Exception {
        // Only the first line is used; a value such as N/A makes parseDouble throw.
        return Double.parseDouble(probe(path, "-show_entries", "format=duration").get(0));
    }

    static int bitrate(String path) throws Exception {
        return Integer.parseInt(probe(path, "-show_entries", "format=bit_rate").get(0));
    }

    /** A signalstats value (YAVG, UAVG, VAVG, SATAVG…) of the first frame after filters ("crop=…,"). */
    static double stat(String path, String filters, String key) throws Exception {
        // The clip goes through the lavfi movie source so the filters run before signalstats;
        // filters must be empty or end with a comma, and %+#1 stops after one frame. stat(p,
        // "crop=16:16:0:0,", "VAVG") averages V over the top-left 16x16 block.
        return Double.parseDouble(probe("movie=" + path + "," + filters + "signalstats", "-f", "lavfi",
                "-show_entries", "frame_tags=lavfi.signalstats." + key, "-read_intervals", "%+#1").get(0));
    }

    /** The files in the app's folder dir ("/myRecord"…). */
    static File[] files(String dir) {
        // Paths are under StorageUtils.getRootPath(), the app's own folder, not the public gallery
        // folders.
        return list(new File(StorageUtils.getRootPath() + dir));
    }

    /** The gallery copies in the public folder type. */
    static File[] gallery(String type) {
        return list(Environment.getExternalStoragePublicDirectory(type));
    }

    private static File[] list(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing folder; the empty array lets polling on length start
        // before the job creates it.
        return files == null ? new File[0] : files;
    }

    /** Starts the activity the app started last, checking its class. */
    static <T extends Activity> T next(Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each started screen is
        // taken once; when nothing was started, getComponent() on null throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the app's own intent passes on the extras the previous screen set.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Whether the app has started HomeActivity (as the tools do once saved). */
    static boolean backHome() {
        // Unlike next, peek leaves the intent queued, so waitFor may call this repeatedly.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(HomeActivity.class.getName());
    }

    /** Home → tools tab → tool → SelVideoActivity, once it lists the videos. */
    static SelVideoActivity selectFor(int toolId, int videos) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tool entries sit on the tools tab, so it is opened before the entry is clicked.
        home.findViewById(R.id.tvTabTools).performClick();
        home.findViewById(toolId).performClick();
        SelVideoActivity sel = next(SelVideoActivity.class);
        RecyclerView rv = sel.findViewById(R.id.rvVideo);
        // The picker fills its list in the background; waiting for exactly videos rows also
        // catches extra or missing clips.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == videos);
        return sel;
    }

    /** Picks the one video listed and starts the tool it opens. */
    static <T extends Activity> T openTool(int toolId, Class<T> tool) throws Exception {
        // Row 0 is the only clip; clicking it starts the tool, which next then builds.
        Screens.row(selectFor(toolId, 1).findViewById(R.id.rvVideo), 0).performClick();
        return next(tool);
    }
}
