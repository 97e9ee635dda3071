/*
 * Drives the format-conversion screen and the video-to-GIF screen end to end: each test writes a
 * real clip with ffmpeg, reaches the tool through VideoJobSupport.openTool, makes its choices by
 * clicking the same views a user would, saves, and polls until the background job puts its result
 * in /myRecentFile, which is then measured with ffprobe. Expected sizes are worked out from the
 * laid-out VideoView rather than from the source clip.
 */
package flc.ast;

import static flc.ast.Screens.*;
import static flc.ast.VideoJobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoGifActivity;
import gzxx.wegam.kwoo.R;

/** Format conversion (format, resolution, bitrate, frame rate, rename) and video to GIF. */
@RunWith(RobolectricTestRunner.class)
public class VideoConvertJobTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a choice dialog with the button id and picks row. */
    private static void choose(Activity a, int id, int row) {
        // The click opens the dialog, so getLatestDialog() is that dialog only if the row is read
        // right after, before any other dialog is shown.
        a.findViewById(id).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), row).performClick();
    }

    /** The size the tools ask for: the preview's size times scale, made even. */
    private static String viewSize(Activity a, float scale) {
        VideoView vv = a.findViewById(R.id.videoView);
        // & ~1 clears the lowest bit, so each side rounds down to even after the cast truncates: a
        // 333 px preview at 0.4 gives 133.2, then 133, then 132.
        return ((int) (vv.getWidth() * scale) & ~1) + "x" + ((int) (vv.getHeight() * scale) & ~1);
    }

    @Test
    public void convert() throws Exception {
        // 8 s, so that the AVI header weighs little on the output's bitrate.
        String src = makeVideo("clip", 320, 240, 8, 0);
        VideoFormatActivity a = openTool(R.id.tvToolFormat, VideoFormatActivity.class);
        assertEquals("clip", text(a, R.id.tvName));
        // As a user would, let the screen's background read of the source bitrate finish first.
        waitFor(() -> ReflectionHelpers.<Integer>getField(a, "mOriVideoBitrate") > 0);
        a.findViewById(R.id.ivPlay).performClick();
        VideoView vv = a.findViewById(R.id.videoView);
        // ShadowVideoView only records the requested state, so this checks that the play button
        // asked for playback.
        assertEquals(ShadowVideoView.START, shadowOf(vv).getCurrentVideoState());
        // Rows are chosen by position, so reordering the format list or a dialog's rows changes
        // what these lines pick.
        row(a.findViewById(R.id.rvFormatList), 1).performClick();          // avi
        choose(a, R.id.ivResolution, 4);                                       // 480p: 0.4
        choose(a, R.id.ivCode, 0);                                             // 250kb/s: 0.2
        choose(a, R.id.ivFrame, 1);
        assertEquals("480p 250kb/s 10帧/秒", text(a, R.id.tvResolution) + " " + text(a, R.id.tvCode) + " " + text(a, R.id.tvFrame));
        a.findViewById(R.id.ivName).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("mine");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        assertEquals("mine", text(a, R.id.tvName));
        // Read before saving; 0.4 matches the 480p row chosen above.
        String expected = viewSize(a, 0.4f);
        a.findViewById(R.id.ivVideoFormatSave).performClick();
        // The conversion runs off the main thread, so the test polls; files gives an empty array
        // while the folder is still missing.
        waitFor(() -> files("/myRecentFile").length == 1);
        String recent = files("/myRecentFile")[0].getPath();
        assertTrue(recent, recent.endsWith(".avi"));
        // ffprobe reads the container itself, so this checks the output is really AVI, not only
        // named .avi.
        assertEquals("avi", probe(recent, "-show_entries", "format=format_name").get(0));
        assertEquals(expected, size(recent));
        // With the lowest bitrate row chosen, ffprobe's whole-file bit_rate must come in under
        // half the source's.
        assertTrue(bitrate(recent) < bitrate(src) / 2);
        // The gallery copy takes the typed name plus the chosen extension and goes to the public
        // Movies folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "mine.avi").isFile());
        // Again as "mine", whose file now exists, at 720p and 5 fps: the new video is the result.
        choose(a, R.id.ivResolution, 2);
        choose(a, R.id.ivFrame, 0);
        String expected2 = viewSize(a, 0.6f);
        a.findViewById(R.id.ivVideoFormatSave).performClick();
        // Waiting for two files shows the second save adds a recent file rather than overwriting
        // the first.
        waitFor(() -> files("/myRecentFile").length == 2);
        // listFiles gives no order, so the new file is whichever of the two is not the first
        // save's path.
        File second = files("/myRecentFile")[files("/myRecentFile")[0].getPath().equals(recent) ? 1 : 0];
        assertEquals(expected2, size(second.getPath()));
        // ffprobe reports the average frame rate as a fraction, so 5 fps reads 5/1.
        assertEquals("5/1", probe(second.getPath(), "-select_streams", "v:0", "-show_entries", "stream=avg_frame_rate").get(0));
    }

    @Test
    public void toGif() throws Exception {
        // 2 s at 10 fps is 20 frames, the count the interval and speed settings are checked
        // against.
        makeVideo("clip", 320, 240, 2, 0);
        VideoGifActivity a = openTool(R.id.tvToolGif, VideoGifActivity.class);
        ((IndicatorSeekBar) a.findViewById(R.id.isb_interval)).setProgress(1);    // every 2nd frame
        ((IndicatorSeekBar) a.findViewById(R.id.isb_speed)).setProgress(3);       // 2.0 times
        // The GIF size follows the preview's measured size, so views are laid out first; the seek
        // bar's non-zero height shows the controls were laid out too.
        layout(a.findViewById(R.id.videoView));
        assertTrue(a.findViewById(R.id.isb_speed).getHeight() > 0);
        VideoView vv = a.findViewById(R.id.videoView);
        // Scale is 0.5 when the preview's area exceeds 720 × 720 = 518400 pixels, else 1: a 1080 ×
        // 600 preview (648000) would give 540x300.
        String expected = viewSize(a, vv.getWidth() * vv.getHeight() > 720 * 720 ? 0.5f : 1f);
        a.findViewById(R.id.ivVideoGifSave).performClick();
        waitFor(() -> files("/myRecentFile").length == 1);
        String gif = files("/myRecentFile")[0].getPath();
        assertTrue(gif, gif.endsWith(".gif"));
        assertEquals(expected, size(gif));
        // Every 2nd of 20 frames leaves 10; -count_frames makes ffprobe decode and count them
        // instead of trusting the header.
        assertEquals("10", probe(gif, "-count_frames", "-show_entries", "stream=nb_read_frames").get(0));
        // 2 s played at 2.0 times lasts 1 s, with 0.15 s allowed.
        assertEquals(1.0, duration(gif), 0.15);
        assertEquals(1, gallery(Environment.DIRECTORY_PICTURES).length);
        assertEquals("转换成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
    }
}
