/*
 * Exercises the video-joining screen: clips are made with ffmpeg at set modification times so the
 * picker lists them in a known order, two are picked to open the splice screen, and later clips
 * are added or swapped in by answering the picker it opens with a real SelVideoActivity's result.
 * The clip strip is driven through its row buttons; the joined preview and the saved file are
 * measured with ffprobe, and the second test checks the player on the joined preview.
 */
package flc.ast;

import static flc.ast.Screens.*;
import static flc.ast.VideoJobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoSpliceActivity;
import gzxx.wegam.kwoo.R;

/** Joining videos: pick two, add, exchange, delete, replace, join, save. */
@RunWith(RobolectricTestRunner.class)
public class VideoSpliceJobTest {

    /** Clicks the clip strip's view id in row, or the add button when id is 0. */
    private static void click(VideoSpliceActivity a, int row, int id) {
        // Rows count from 0 in the strip's current order, which shifts after each exchange or
        // delete.
        RecyclerView strip = a.findViewById(R.id.rvVideoSpliceList);
        (id == 0 ? a.findViewById(R.id.ivVideoSpliceAdd) : row(strip, row).findViewById(id)).performClick();
    }

    /** Answers the picker the splice screen opened with the video in row of the list. */
    private static void pick(VideoSpliceActivity a, int row) throws Exception {
        // The splice screen started the picker for a result; building SelVideoActivity from that
        // same intent gives it the request's extras.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, request).setup().get();
        RecyclerView rv = sel.findViewById(R.id.rvVideo);
        // Waits for three rows, so pick only works with three clips on disk, as in join.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        row(rv, row).performClick();
        // The picker's result code and intent are handed to the splice screen with receiveResult,
        // as onActivityResult would get them.
        shadowOf(a).receiveResult(request, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
    }

    @Test
    public void join() throws Exception {
        // Listed newest first: a (1 s), b (2 s), c (3 s).
        makeVideo("a", 320, 240, 1, 3000000);
        // b (240x160) and c (160x160) differ in size; the checks below expect the joined file in
        // the size of b, which ends up first.
        makeVideo("b", 240, 160, 2, 2000000);
        makeVideo("c", 160, 160, 3, 1000000);
        SelVideoActivity sel = selectFor(R.id.tvToolSplice, 3);
        RecyclerView rv = sel.findViewById(R.id.rvVideo);
        // Rows 0 and 1 mark a and b; tvConfirm then opens the splice screen with both.
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        sel.findViewById(R.id.tvConfirm).performClick();
        VideoSpliceActivity a = next(VideoSpliceActivity.class);    // [a, b]
        // Id 0 presses the add button, which opens the picker answered on the next line.
        click(a, 0, 0);
        pick(a, 2);                                                  // add c: [c, a, b]
        click(a, 2, R.id.ivSpliceItemExchange);                      // [c, b, a]
        click(a, 0, R.id.ivSpliceItemDelete);                        // the playing clip: [b, a]
        // Clicking a clip's image opens the picker again, and its answer replaces that clip in
        // place.
        click(a, 1, R.id.ivSpliceItemImg);
        pick(a, 2);                                                  // replace a by c: [b, c]
        a.findViewById(R.id.ivVideoSpliceExperience).performClick();
        VideoView vv = a.findViewById(R.id.videoView);
        // The joined preview is rendered in the background and set on the VideoView once it is
        // under /myTemp/.
        waitFor(() -> shadowOf(vv).getVideoPath().contains("/myTemp/"));
        assertEquals("240x160", size(shadowOf(vv).getVideoPath()));
        a.findViewById(R.id.ivVideoSpliceSave).performClick();
        waitFor(VideoJobSupport::backHome);
        String saved = files("/myRecord")[0].getPath();
        assertEquals("240x160", size(saved));
        // b's 2 s plus c's 3 s make 5 s, within 0.3 s.
        assertEquals(5.0, duration(saved), 0.3);
        assertEquals(1, gallery(Environment.DIRECTORY_MOVIES).length);
    }

    @Test
    public void joinedPreview() throws Exception {
        makeVideo("a", 320, 240, 2, 2000000);
        makeVideo("b", 320, 240, 2, 1000000);
        SelVideoActivity sel = selectFor(R.id.tvToolSplice, 2);
        RecyclerView rv = sel.findViewById(R.id.rvVideo);
        row(rv, 0).performClick();
        row(rv, 1).performClick();
        sel.findViewById(R.id.tvConfirm).performClick();
        VideoSpliceActivity a = next(VideoSpliceActivity.class);
        a.findViewById(R.id.ivVideoSpliceExperience).performClick();
        VideoView vv = a.findViewById(R.id.videoView);
        waitFor(() -> shadowOf(vv).getVideoPath().contains("/myTemp/"));
        // The joined video's time label runs, and at its end it stays in the player.
        String joined = shadowOf(vv).getVideoPath();
        // Seeking to 3000 ms in the 4 s joined preview, then running the main looper for 500 ms,
        // gives the screen's posted updates time to set the label to 00:03.
        vv.seekTo(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("00:03", ((TextView) a.findViewById(R.id.tvVideoLeftText)).getText().toString());
        // After the completion listener runs, the player must still hold the joined file rather
        // than one of the source clips.
        shadowOf(vv).getOnCompletionListener().onCompletion(new MediaPlayer());
        assertEquals(joined, shadowOf(vv).getVideoPath());
    }
}
