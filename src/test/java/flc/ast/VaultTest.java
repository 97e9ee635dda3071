/*
 * Covers the private vault in two tests. The first sets a six-digit password twice and a question
 * with its answer, then unlocks through the passcode pad and goes through the forgotten-password
 * path, which relies on the values saved earlier in the same test. The second fills /myPrivacy
 * with three small files and drives the vault screen directly through play, delete, copy to the
 * public Movies folder and clear. It checks the folder after each step.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import java.time.Duration;

import flc.ast.activity.ForgetPwdActivity;
import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.PriVideoActivity;
import flc.ast.activity.SetAnswerActivity;
import flc.ast.activity.SetPwdActivity;
import flc.ast.adapter.PriVideoAdapter;
import gzxx.wegam.kwoo.R;
import stark.common.api.StkResServer;
import util.StorageUtils;

/** The private vault: setting the password and question, unlocking, forgotten password, contents. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    @After
    public void stop() {
        StkResServer.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void setUnlockAndForget() throws Exception {
        Screens.startServer(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivPrivacyVideo).performClick();
        Activity setPwd = VideoJobSupport.next(SetPwdActivity.class);
        type(setPwd, R.id.etPassword, "123456");
        setPwd.findViewById(R.id.ivNext).performClick();
        // The first entry clears the field ready for the repeat entry.
        assertEquals("", ((EditText) setPwd.findViewById(R.id.etPassword)).getText().toString());
        type(setPwd, R.id.etPassword, "654321");
        setPwd.findViewById(R.id.ivNext).performClick();
        // A differing repeat is refused with a mismatch toast.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.etPassword, "123456");
        setPwd.findViewById(R.id.ivNext).performClick();
        Activity answer = VideoJobSupport.next(SetAnswerActivity.class);
        type(answer, R.id.etQuestion, "小学校名");
        type(answer, R.id.etAnswer, "阳光小学");
        answer.findViewById(R.id.ivConfirm).performClick();
        // Saving the answer returns to the home screen.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // the vault now asks for the passcode: a wrong one is refused, the right one opens it
        home.findViewById(R.id.ivPrivacyVideo).performClick();
        Activity input = VideoJobSupport.next(InputPwdActivity.class);
        View pad = input.findViewById(R.id.passcodeView);
        for (char c : "123455".toCharArray()) {
            // Each digit is tapped by its text on the pad, and 123455 is one digit off the saved
            // code.
            Screens.clickText(pad, String.valueOf(c));
        }
        // A wrong code starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        for (char c : "123456".toCharArray()) {
            Screens.clickText(pad, String.valueOf(c));
        }
        VideoJobSupport.next(PriVideoActivity.class);
        // The right code opens the vault and closes the pad.
        assertTrue(input.isFinishing());

        // forgotten: the saved question shows, only the exact answer leads to a new password
        input = Robolectric.buildActivity(InputPwdActivity.class).setup().get();
        input.findViewById(R.id.tvForget).performClick();
        Activity forget = VideoJobSupport.next(ForgetPwdActivity.class);
        assertEquals("小学校名", ((TextView) forget.findViewById(R.id.tvProblem)).getText().toString());
        // A prefix of the answer is refused; only the full answer moves on to setting a new
        // password.
        type(forget, R.id.etAnswer, "阳光");
        forget.findViewById(R.id.ivConfirm).performClick();
        assertEquals("答案错误", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.etAnswer, "阳光小学");
        forget.findViewById(R.id.ivConfirm).performClick();
        VideoJobSupport.next(SetPwdActivity.class);
    }

    @Test
    public void contentsPlayDeleteMoveClear() throws Exception {
        File dir = new File(StorageUtils.getRootPath() + "/myPrivacy");
        dir.mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            // The files hold three bytes each, and the steps below only list, open, delete and
            // copy them.
            Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3});
        }
        PriVideoActivity vault = Robolectric.buildActivity(PriVideoActivity.class).setup().get();
        RecyclerView grid = vault.findViewById(R.id.rlvPrivacyVideo);
        assertEquals(3, grid.getAdapter().getItemCount());
        Screens.row(grid, 0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The path of row 0 is kept so the delete below can be checked.
        String first = play.getData().getPath();

        // manage shows the check marks; the checked video is deleted after the dialog's confirm
        vault.findViewById(R.id.tvManage).performClick();
        Screens.row(grid, 0).performClick();
        View mark = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelVideoItemSel);
        assertEquals(View.VISIBLE, mark.getVisibility());
        vault.findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        // One second of looper time lets the delete's delayed work run before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertFalse(new File(first).exists());

        // move copies the checked video to the public Movies folder and keeps the private one
        vault.findViewById(R.id.tvManage).performClick();
        Screens.row(grid, 0).performClick();
        // Row 0 after the delete is another file, and its name is the one expected in Movies.
        String second = ((PriVideoAdapter) grid.getAdapter()).getItem(0).getPath();
        vault.findViewById(R.id.tvMove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle).performClick();
        File moved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                new File(second).getName());
        Screens.waitFor(moved::exists);
        // Two files remain in the vault, so the move is a copy.
        assertEquals(2, dir.listFiles().length);

        vault.findViewById(R.id.tvClear).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clear empties the folder and shows the empty view.
        Screens.waitFor(() -> vault.findViewById(R.id.llPrivacyVideoNull).getVisibility() == View.VISIBLE);
        assertEquals(0, dir.listFiles().length);
    }
}
