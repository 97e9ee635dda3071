/*
 * Opens the local video list from the home screen and walks it through play, manage, move to the
 * vault, delete and clear. After each step it checks both the list and the files on storage. The
 * move step relies on b's two-second length to recognise it in /myPrivacy, and a check left by
 * Cancel must not leak into the next manage.
 */
package flc.ast;

import static flc.ast.Screens.*;
import static flc.ast.VideoJobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import flc.ast.activity.LocalPlayActivity;
import flc.ast.adapter.SelVideoAdapter;
import gzxx.wegam.kwoo.R;

/** Local videos: list, play, move to the vault, delete, clear. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayManageTest {

    @Test
    public void listPlayMoveDeleteClear() throws Exception {
        // Listed newest first: a (1 s), b (2 s), c (3 s).
        File a = new File(makeVideo("a", 160, 120, 1, 3000000));
        File b = new File(makeVideo("b", 160, 120, 2, 2000000));
        File c = new File(makeVideo("c", 160, 120, 3, 1000000));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivLocalPlay).performClick();
        LocalPlayActivity lp = next(LocalPlayActivity.class);
        RecyclerView rv = lp.findViewById(R.id.rvVideo);
        SelVideoAdapter adapter = (SelVideoAdapter) rv.getAdapter();
        // The files arrive off the test thread, so the test waits until all three rows are in.
        waitFor(() -> adapter.getItemCount() == 3);

        row(rv, 0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Row 0 is a, and the intent carries its file URI with a video MIME type.
        assertEquals(Uri.fromFile(a), play.getData());
        assertEquals("video/*", play.getType());

        // A check left behind by Cancel must not be moved with b.
        lp.findViewById(R.id.tvManage).performClick();
        row(rv, 0).performClick();
        lp.findViewById(R.id.tvCancel).performClick();
        // Cancel must clear the check on a before b is picked.
        waitFor(() -> !adapter.getItem(0).isChecked());
        lp.findViewById(R.id.tvManage).performClick();
        row(rv, 1).performClick();
        lp.findViewById(R.id.tvMove).performClick();
        assertEquals("移入私密", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // The dialog's title view is also the confirm button for the move.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle).performClick();
        waitFor(() -> adapter.getItemCount() == 2);
        assertTrue(a.exists());
        assertFalse(b.exists());
        assertEquals(1, files("/myPrivacy").length);
        // The vault file's length of about 2 s shows that it is b.
        assertEquals(2.0, duration(files("/myPrivacy")[0].getPath()), 0.2);

        lp.findViewById(R.id.tvManage).performClick();
        // After the move the rows are a then c, so row 1 is c.
        row(rv, 1).performClick();
        lp.findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        waitFor(() -> adapter.getItemCount() == 1);
        assertFalse(c.exists());
        assertTrue(a.exists());

        lp.findViewById(R.id.tvClear).performClick();
        // Clear removes every file and hides the list.
        waitFor(() -> rv.getVisibility() == View.GONE);
        assertFalse(a.exists());
    }
}
