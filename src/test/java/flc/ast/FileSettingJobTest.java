/*
 * Opens settings from the home screen's tools tab, goes on to the about screen and checks that it
 * shows the app name and the version text. It then backs out of both screens and checks that each
 * one finishes.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.stark.more.about.DefAboutActivity;

import flc.ast.activity.SettingActivity;
import gzxx.wegam.kwoo.R;
import stark.common.api.StkResServer;

/** Settings lead to the about screen. */
@RunWith(RobolectricTestRunner.class)
public class FileSettingJobTest {

    @After
    public void stop() {
        StkResServer.stop();
    }

    @Test
    public void settingsAndAbout() throws Exception {
        SettingActivity setting = FileWorksJobTest.fromHome(R.id.tvSetting, SettingActivity.class);
        setting.findViewById(R.id.tvAbout).performClick();
        DefAboutActivity about = VideoJobSupport.next(DefAboutActivity.class);
        View shown = about.getWindow().getDecorView();
        // shownTexts lays the window out first, so only views actually on screen are counted.
        assertTrue(Screens.shownTexts(shown).contains(about.getString(R.string.app_name)));
        assertTrue(Screens.shownTexts(shown).contains("V1.0"));
        Screens.clickText(shown, "<");
        assertTrue(about.isFinishing());
        setting.findViewById(R.id.ivBack).performClick();
        assertTrue(setting.isFinishing());
    }
}
