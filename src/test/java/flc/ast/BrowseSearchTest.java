/*
 * Runs the app's browse and search screens under Robolectric against a resource server that
 * @Before fills with fixed categories and items and @After stops. The screens drive each other
 * through started Intents, which the tests read back and use to build the next activity. Lists
 * load asynchronously, so each check first waits on the adapter's item count. Search keys are kept
 * in SearchRecordStore, which the results screen writes and the search screen reads as history.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import flc.ast.activity.DetailActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.SearchResultActivity;
import gzxx.wegam.kwoo.R;
import stark.common.api.StkResServer;
import store.SearchRecordStore;

/** Category tabs, search with its history, search results, an item's detail and share. */
@RunWith(RobolectricTestRunner.class)
public class BrowseSearchTest {

    @Before
    public void start() throws Exception {
        // Category rows give an id, a name and an optional parent id; item rows give a name and
        // then its category ids. The two children of the first category become the tabs, and only
        // the first item also lists the fourth category, which is the one the guess list shows
        // below.
        Screens.startServer(Screens.data(new String[][]{{"60f2CtFP124", "分类"}, {"t1", "动作", "60f2CtFP124"},
                {"t2", "喜剧", "60f2CtFP124"}, {"bR6EzB6zcmJ", "热点"}, {"ddoCTBxHpfp", "全部"}},
                new String[][]{{"星际迷航", "t1", "ddoCTBxHpfp", "bR6EzB6zcmJ"}, {"星空喜事", "t2", "ddoCTBxHpfp"},
                        {"海底两万里", "t2", "ddoCTBxHpfp"}}));
    }

    @After
    public void stop() {
        // Stopping after each test lets the next @Before start a fresh server.
        StkResServer.stop();
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // started activities in order and return null when none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void categoryTabsAndDetail() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabBrowse).performClick();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // waitFor polls until the condition holds, since the categories arrive from the server
        // asynchronously.
        Screens.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("喜剧", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTabItemName)).getText());
        ViewPager pager = home.findViewById(R.id.vpCartoon);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView rv1 = pages.getItem(0).getView().findViewById(R.id.rvTab);
        Screens.waitFor(() -> rv1.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("星际迷航"), Screens.rowTexts(rv1));
        tabs.getTabAt(1).select();
        // Selecting a tab moves the pager to the matching page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView rv2 = pages.getItem(1).getView().findViewById(R.id.rvTab);
        Screens.waitFor(() -> rv2.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("星空喜事", "海底两万里"), Screens.rowTexts(rv2));

        Screens.row(rv2, 1).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity d = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        WebView web = d.findViewById(R.id.webView);
        // The detail page loads the server's URL for the item name with .html appended.
        assertEquals("http://res.example/海底两万里.html", shadowOf(web).getLastLoadedUrl());
        d.findViewById(R.id.ivDetailShare).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps its text intent in a chooser, and the wrapped intent carries the same URL.
        assertEquals("http://res.example/海底两万里.html",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchHistoryAndResults() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabBrowse).performClick();
        home.findViewById(R.id.llSearch).performClick();
        Intent toSearch = nextStarted();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch).setup().get();
        RecyclerView guess = search.findViewById(R.id.rvGuess);
        Screens.waitFor(() -> guess.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("星际迷航"), Screens.rowTexts(guess));

        ((EditText) search.findViewById(R.id.etSearch)).setText("星");
        search.findViewById(R.id.tvSearch).performClick();
        Intent toResult = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), toResult.getComponent().getClassName());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, toResult).setup().get();
        RecyclerView found = result.findViewById(R.id.rvSearchList);
        Screens.waitFor(() -> found.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("星际迷航", "星空喜事"), Screens.rowTexts(found));
        // searching again from the result screen replaces the results and records the key
        ((EditText) result.findViewById(R.id.etSearch)).setText("无此片");
        result.findViewById(R.id.tvSearch).performClick();
        Screens.waitFor(() -> result.findViewById(R.id.ivNoData).getVisibility() == View.VISIBLE);
        // Newest key first: the second search comes before the first.
        assertEquals(Arrays.asList("无此片", "星"), SearchRecordStore.getRecords());

        // back on the search screen the history shows both; a tap searches again, clear empties it
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView records = search.findViewById(R.id.rvRecord);
        assertEquals(Arrays.asList("无此片", "星"), Screens.rowTexts(records));
        Screens.row(records, 1).performClick();
        assertEquals(SearchResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tapping a history row starts the results screen with that key, which is held in the
        // static key field.
        assertEquals("星", SearchResultActivity.key);
        search.findViewById(R.id.ivClear).performClick();
        // Clearing asks first in a dialog, and the test clicks the button showing that text.
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清空");
        assertTrue(Screens.rowTexts(records).isEmpty());
        assertTrue(SearchRecordStore.getRecords().isEmpty());
        // Clearing the history starts no activity.
        assertNull(nextStarted());
    }
}
