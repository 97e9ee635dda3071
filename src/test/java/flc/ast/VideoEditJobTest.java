/*
 * Runs each single-video tool (crop, rotate and mirror, compress, colour background, filter) on a
 * real ffmpeg clip: a test reaches the tool through VideoJobSupport.openTool, sets its controls,
 * clicks experience to render a preview into /myTemp, checks it with ffprobe, then clicks save and
 * checks the copy left in /myRecord. The tools expose the preview's path in a static videoPath
 * field, which experience polls. Content checks use signalstats averages over small patches, so
 * they compare colours within a tolerance rather than exact pixels, which lets them survive
 * re-encoding.
 */
package flc.ast;

import static flc.ast.Screens.*;
import static flc.ast.VideoJobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

import flc.ast.activity.VideoBgActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoTailorActivity;
import gzxx.wegam.kwoo.R;

/** The one-video tools, each from its home entry through the picker: "experience", then save. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditJobTest {

    /** Clicks experience and waits for the tool's path to turn to its /myTemp output. */
    private static String experience(Activity a, int id, Supplier<String> path) throws Exception {
        // The render runs in the background; the supplier is polled until the path names a file
        // under /myTemp/, then read once more for the result.
        a.findViewById(id).performClick();
        waitFor(() -> path.get().contains("/myTemp/"));
        return path.get();
    }

    /** Clicks save, waits for the return home; the copy in /myRecord (one more in the gallery). */
    private static String save(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // Saving ends by starting HomeActivity; backHome only peeks at that intent, so polling it
        // leaves the queue unchanged.
        waitFor(VideoJobSupport::backHome);
        // Each test saves once, so exactly one gallery copy and one /myRecord file are expected; a
        // second save in one test would break these counts.
        assertEquals(1, gallery(Environment.DIRECTORY_MOVIES).length);
        assertEquals(1, files("/myRecord").length);
        return files("/myRecord")[0].getPath();
    }

    /**
     * The xxhdpi qualifier sets the screen density on which the crop view's 1080x600 size below
     * depends.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void crop() throws Exception {
        makeVideo("a", 320, 240, 2, 0);
        VideoTailorActivity a = openTool(R.id.tvToolTailor, VideoTailorActivity.class);
        // The player reports the video's size once prepared (no media player under Robolectric).
        shadowOf((VideoView) a.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return 320;
            }

            @Override
            public int getVideoHeight() {
                return 240;
            }
        });
        row(a.findViewById(R.id.rvVideoTailorList), 2).performClick();    // 1:1: the box 100 px in from each edge
        View cut = a.findViewById(R.id.cutView);
        float w = cut.getWidth(), h = cut.getHeight();    // 1080x600
        // The drag grabs the box's bottom-right corner at (980, 500) and lets go at the view's
        // centre (540, 300), so only that corner moves and the top-left stays at (100, 100).
        cut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w - 100, h - 100, 0));
        cut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w / 2, h / 2, 0));
        cut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w / 2, h / 2, 0));
        // The box (100,100)-(540,300) of 1080x600 on 320x240: 130x79.99, cut to 79, made even.
        assertEquals("130x78", size(experience(a, R.id.ivVideoTailorExperience, () -> VideoTailorActivity.videoPath)));
        // The saved copy must keep the preview's size.
        assertEquals("130x78", size(save(a, R.id.ivVideoTailorSave)));
    }

    @Test
    public void rotateAndMirror() throws Exception {
        String src = makeVideo("a", 320, 240, 2, 0);
        VideoRotateActivity a = openTool(R.id.tvToolRotate, VideoRotateActivity.class);
        // Rotate is clicked before flip so both stay on; angleAfterFlip shows the other order
        // drops the flip.
        a.findViewById(R.id.ivRotate270).performClick();
        a.findViewById(R.id.ivFlip).performClick();
        String out = experience(a, R.id.ivVideoRotateExperience, () -> VideoRotateActivity.videoPath);
        // A 270 degree turn swaps the sides: 320x240 becomes 240x320.
        assertEquals("240x320", size(out));
        // Turned left then mirrored, the colour band near the bottom lands near the left edge.
        assertEquals(stat(src, "crop=16:16:204:184,", "UAVG"), stat(out, "crop=16:16:40:100,", "UAVG"), 8);
        // The rotated copy keeps the 2 s length, within 0.2 s.
        assertEquals(2.0, duration(save(a, R.id.ivVideoRotateSave)), 0.2);
    }

    @Test
    public void angleAfterFlip() throws Exception {
        String src = makeVideo("a", 320, 240, 2, 0);
        VideoRotateActivity a = openTool(R.id.tvToolRotate, VideoRotateActivity.class);
        a.findViewById(R.id.ivFlip).performClick();
        a.findViewById(R.id.ivRotate270).performClick();    // shows flip off again
        // The output patch sits at x 184 here, against x 40 in rotateAndMirror: without the mirror
        // the band lands on the opposite side.
        String out = experience(a, R.id.ivVideoRotateExperience, () -> VideoRotateActivity.videoPath);
        // Only turned left: the colour band near the bottom lands near the right edge.
        assertEquals(stat(src, "crop=16:16:204:184,", "UAVG"), stat(out, "crop=16:16:184:100,", "UAVG"), 8);
    }

    @Test
    public void compress() throws Exception {
        String src = makeVideo("a", 320, 240, 2, 0);
        VideoCompressActivity a = openTool(R.id.tvToolCompress, VideoCompressActivity.class);
        ((SeekBar) a.findViewById(R.id.sbFbl)).setProgress(50);
        ((SeekBar) a.findViewById(R.id.sbBitrate)).setProgress(20);
        // Progress 50 on sbFbl halves each side, 320x240 to 160x120, and progress 20 on sbBitrate
        // must bring the bitrate under half the source's.
        String out = experience(a, R.id.ivVideoCompressExperience, () -> VideoCompressActivity.videoPath);
        assertEquals("160x120", size(out));
        assertTrue(bitrate(out) < bitrate(src) / 2);
        assertEquals("160x120", size(save(a, R.id.ivVideoCompressSave)));
    }

    @Test
    public void colourBackground() throws Exception {
        makeVideo("a", 320, 240, 2, 0);
        VideoBgActivity a = openTool(R.id.tvToolBg, VideoBgActivity.class);
        row(a.findViewById(R.id.rvVideoBgColorList), 1).performClick();
        String out = experience(a, R.id.ivVideoBgExperience, () -> VideoBgActivity.videoPath);
        // The frame is 800x1080: a 320x240 clip fitted inside with its shape kept is 800x600,
        // leaving (1080 − 600) / 2 = 240 rows of padding above it, so the patch at (0,0) is all
        // padding.
        assertEquals("800x1080", size(out));
        // The top band is padding in the chosen #FFA1A1: reddish, V well above the neutral 128.
        assertTrue(stat(out, "crop=16:16:0:0,", "VAVG") > 150);
        assertEquals("800x1080", size(save(a, R.id.ivVideoBgSave)));
    }

    @Test
    public void filter() throws Exception {
        String src = makeVideo("a", 320, 240, 2, 0);
        VideoFilterActivity a = openTool(R.id.tvToolFilter, VideoFilterActivity.class);
        row(a.findViewById(R.id.rvVideoFilterList), 1).performClick();        // black and white
        String out = experience(a, R.id.ivVideoFilterExperience, () -> VideoFilterActivity.videoPath);
        // The source is first shown to be coloured (saturation over 10), so the near-zero value
        // after the filter comes from the filter.
        assertTrue(stat(src, "", "SATAVG") > 10);
        assertEquals(0, stat(out, "", "SATAVG"), 0.5);
        // The saved copy carries the filter as well as the preview.
        assertEquals(0, stat(save(a, R.id.ivVideoFilterSave), "", "SATAVG"), 0.5);
    }
}
