/*
 * Checks the online feed on the home screen against server data with thirteen items under the
 * first tag and one under each of the other two. The first load shows ten, load more adds the
 * remaining three, and refresh goes back to ten. The tab buttons switch tags. Tapping an item
 * opens the web view activity at the item's url, which Screens.data builds from its name.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gzxx.wegam.kwoo.R;
import stark.common.api.StkResServer;
import stark.common.basic.base.BaseWebviewActivity;

/** The online feed on the home screen: three sources, load more, refresh, opening an item. */
@RunWith(RobolectricTestRunner.class)
public class PlayFeedTest {

    @After
    public void stop() {
        StkResServer.stop();
    }

    @Test
    public void sourcesPagesAndOpen() throws Exception {
        List<String[]> res = new ArrayList<>();
        for (int i = 1; i <= 13; i++) {
            // Thirteen items make the first tag span two pages: ten, then three.
            res.add(new String[]{"热点" + i, "bR6EzB6zcmJ"});
        }
        res.add(new String[]{"经典1", "Z8cxnHVzBDv"});
        res.add(new String[]{"精选1", "SEoeJvjH6tr"});
        Screens.startServer(Screens.data(new String[][]{{"bR6EzB6zcmJ", "热点"}, {"Z8cxnHVzBDv", "经典"},
                {"SEoeJvjH6tr", "精选"}}, res.toArray(new String[0][])));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.rvMovie);
        // The first tag loads by default, ten items per page.
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("热点10", Screens.rowTexts(rv).get(9));

        // load more asks for page 2, which adds the last three
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("热点13", Screens.rowTexts(rv).get(12));
        // autoRefresh is retried through waitFor until it returns true, and then the list drops
        // back to the first page.
        Screens.waitFor(refresh::autoRefresh);
        Screens.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        home.findViewById(R.id.tvClassic).performClick();
        Screens.waitFor(() -> Screens.rowTexts(rv).equals(Arrays.asList("经典1")));
        // The chosen tab's text must be 22 sp, which is the pixel size divided by scaledDensity.
        assertEquals(22f, ((TextView) home.findViewById(R.id.tvClassic)).getTextSize() / home.getResources().getDisplayMetrics().scaledDensity, 0.01);
        home.findViewById(R.id.tvLike).performClick();
        Screens.waitFor(() -> Screens.rowTexts(rv).equals(Arrays.asList("精选1")));

        Screens.row(rv, 0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://res.example/精选1.html", open.getStringExtra("url"));
    }
}
