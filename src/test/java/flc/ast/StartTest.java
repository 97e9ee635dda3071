/*
 * Smoke test of the app start. With the server on its default data, it looks up the launcher
 * activity from the package manager instead of naming a class, then starts it and waits for the
 * feed to fill. It prints every shown text and checks that two expected texts are among them. The
 * printed list also serves as the assertion message when the check fails.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import gzxx.wegam.kwoo.R;
import stark.common.api.StkResServer;

/**
 * The start: runs the resource stand-in server, starts the manifest's launcher activity and
 * prints what the home screen shows, on Robolectric's real (native) graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @After
    public void stop() {
        StkResServer.stop();
    }

    @Test
    public void start() throws Exception {
        Screens.startServer(null);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName plus asSubclass turns the launcher component name into an activity class
        // that buildActivity accepts.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(cls, launch).setup().get();
        RecyclerView feed = home.findViewById(R.id.rvMovie);
        // Any item in the feed means the server has answered.
        Screens.waitFor(() -> feed.getAdapter().getItemCount() > 0);
        List<String> shown = Screens.shownTexts(home.getWindow().getDecorView());
        System.out.println("Home screen (" + cls.getName() + ") shows:");
        for (String text : shown) {
            System.out.println("  " + text);
        }
        assertTrue(shown.toString(), shown.contains("热门") && shown.contains("星际迷航"));
    }
}
