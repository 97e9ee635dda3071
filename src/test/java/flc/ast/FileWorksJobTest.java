/*
 * Tests the my-works grid and the recent-files list, both opened from the home screen's tools tab
 * by fromHome, which the other screen tests reuse. Each test puts video and image files into a
 * folder under the app root before opening its screen. Edit mode, select all, delete and the
 * confirm dialog are driven the same way on both screens. confirmDelete then waits until the
 * emptied list shows its no-data view.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import flc.ast.activity.RecentFileActivity;
import flc.ast.activity.RecordActivity;
import gzxx.wegam.kwoo.R;
import stark.common.api.StkResServer;
import util.StorageUtils;

/** My works and recent files, opened from the home screen's tools tab. */
@RunWith(RobolectricTestRunner.class)
public class FileWorksJobTest {

    @After
    public void stop() {
        StkResServer.stop();
    }

    /** Clicks the entry on the home screen's tools tab and starts the screen it opens. */
    static <T extends Activity> T fromHome(int entry, Class<T> cls) throws Exception {
        // Null makes the server use its own data file, so the home screen has a feed to load.
        Screens.startServer(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabTools).performClick();
        home.findViewById(entry).performClick();
        return VideoJobSupport.next(cls);
    }

    private static View mark(RecyclerView grid, int position) {
        // Called only for its layout side effect, so the view holder for the position exists
        // before it is looked up.
        Screens.rowTexts(grid);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSelVideoItemSel);
    }

    /** Confirms the delete dialog and waits for the list's empty view. */
    private static void confirmDelete(Activity screen) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        // One second of looper time lets delayed work after the confirm run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitFor(() -> screen.findViewById(R.id.ivNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myWorks() throws Exception {
        File dir = new File(StorageUtils.getRootPath(), "myRecord");
        dir.mkdirs();
        // A one-second 160×120 clip is moved to a.mp4 and copied to b.mp4, giving two works of the
        // same length.
        Files.copy(Files.move(Paths.get(VideoJobSupport.makeVideo("a", 160, 120, 1, 0)), dir.toPath().resolve("a.mp4")),
                dir.toPath().resolve("b.mp4"));
        RecordActivity works = fromHome(R.id.tvRecord, RecordActivity.class);
        RecyclerView grid = works.findViewById(R.id.rvRecordList);
        // Each row shows the clip's length, 00:01 for both.
        assertEquals(Arrays.asList("00:01", "00:01"), Screens.rowTexts(grid));
        Screens.row(grid, 1).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Only the played file's folder is checked, since the order of a and b in the grid is not
        // asserted.
        assertEquals(dir, new File(play.getData().getPath()).getParentFile());

        // edit shows the check marks; done ends editing and drops the choice
        works.findViewById(R.id.ivEdit).performClick();
        Screens.row(grid, 0).performClick();
        // The check mark shows only in edit mode, after the row is tapped.
        assertEquals(View.VISIBLE, mark(grid, 0).getVisibility());
        works.findViewById(R.id.ivComplete).performClick();
        assertEquals(View.GONE, works.findViewById(R.id.llEdit).getVisibility());
        // Done hides the edit bar and the mark, so the choice does not survive into the next edit.
        assertEquals(View.GONE, mark(grid, 0).getVisibility());

        works.findViewById(R.id.ivEdit).performClick();
        works.findViewById(R.id.tvAllSel).performClick();
        works.findViewById(R.id.tvDelete).performClick();
        confirmDelete(works);
        // Select all followed by delete must empty the folder.
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void recentFilesFilters() throws Exception {
        File dir = new File(StorageUtils.getRootPath(), "myRecentFile");
        dir.mkdirs();
        // One video and one 8×8 PNG in the recent folder leave exactly one row under each filter.
        File clip = Files.move(Paths.get(VideoJobSupport.makeVideo("clip", 160, 120, 1, 0)), dir.toPath().resolve("clip.mp4")).toFile();
        File shot = new File(dir, "shot.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, 1), "png", shot);
        RecentFileActivity recent = fromHome(R.id.tvRecentFile, RecentFileActivity.class);
        RecyclerView list = recent.findViewById(R.id.rvFileList);
        assertEquals(2, Screens.rowTexts(list).size());
        recent.findViewById(R.id.ivVideo).performClick();
        assertEquals(Collections.singletonList("clip.mp4"), Screens.rowTexts(list));
        recent.findViewById(R.id.ivPicture).performClick();
        assertEquals(Collections.singletonList("shot.png"), Screens.rowTexts(list));

        // select all under the picture filter deletes the picture only
        recent.findViewById(R.id.ivEdit).performClick();
        recent.findViewById(R.id.tvAllSel).performClick();
        recent.findViewById(R.id.tvDelete).performClick();
        confirmDelete(recent);
        assertFalse(shot.exists());
        assertTrue(clip.exists());
        // Back under the all filter, only the video is left.
        recent.findViewById(R.id.ivAll).performClick();
        assertEquals(Collections.singletonList("clip.mp4"), Screens.rowTexts(list));
        // with no picture left, select all under the picture filter picks no hidden video
        recent.findViewById(R.id.ivPicture).performClick();
        recent.findViewById(R.id.ivEdit).performClick();
        recent.findViewById(R.id.tvAllSel).performClick();
        recent.findViewById(R.id.tvDelete).performClick();
        // With nothing selectable, the delete is refused with the please_sel_file toast and the
        // hidden video stays.
        assertEquals(recent.getString(R.string.please_sel_file), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.exists());

        recent.findViewById(R.id.ivEdit).performClick();
        recent.findViewById(R.id.ivComplete).performClick();
        // Entering edit and pressing done hides the edit bar again.
        assertEquals(View.GONE, recent.findViewById(R.id.llEdit).getVisibility());
    }
}
