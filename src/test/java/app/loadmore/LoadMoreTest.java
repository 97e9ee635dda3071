/*
 * Drives a LoadMoreAdapter inside a RecyclerView under Robolectric through its load-more states,
 * counting calls to the module's listener. Scrolling the footer into view loads, loadFail shows a
 * retry footer whose click loads again, loadComplete re-arms loading, and loadMoreEnd stops
 * further loads. A second test sends a click on SettingActivity's back view through
 * ViewClickDispatcher.
 */
package app.loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.SettingActivity;
import gzxx.wegam.kwoo.R;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreTest {

    private RecyclerView rv;
    /**
     * Counts listener calls; each test instance starts at 0.
     */
    private int loads;

    private void scrollToEnd() {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Layout and adapter updates are posted to the main looper, so it must be idled before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The footer row's view showing the given BRVAH state view, after a click when click is set. */
    private View footer(int stateId, boolean click) {
        // The footer is always the adapter's last position, after the data rows.
        View item = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView;
        if (click) {
            item.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return item.findViewById(stateId);
    }

    @Test
    public void scrollLoadsMoreAndFooterRetries() {
        LoadMoreAdapter<String, BaseViewHolder> adapter =
                new LoadMoreAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                        holder.setText(android.R.id.text1, item);
                    }
                };
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            items.add("item " + i);
        }
        adapter.setList(items);
        LoadMoreModule module = adapter.loadMoreModule;
        module.loadMoreListener = () -> loads++;
        module.setLoadMoreEnabled(true);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv, new ViewGroup.LayoutParams(400, 400));
        shadowOf(Looper.getMainLooper()).idle();
        // No load runs on the first layout; only bringing the footer into view does, as the next
        // asserts show.
        assertEquals(0, loads);

        scrollToEnd();
        assertEquals(1, loads);
        // Reaching the footer ran the listener once and left the state at Loading, with the
        // loading view shown.
        assertEquals(LoadMoreStatus.Loading, module.loadState);
        assertEquals(View.VISIBLE, footer(com.chad.library.R.id.load_more_loading_view, false).getVisibility());

        module.loadFail();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, footer(com.chad.library.R.id.load_more_load_fail_view, false).getVisibility());
        // Clicking the failed footer retries: the listener runs again and the state goes back to
        // Loading.
        footer(com.chad.library.R.id.load_more_load_fail_view, true);
        assertEquals(2, loads);
        assertEquals(LoadMoreStatus.Loading, module.loadState);

        adapter.addData(Arrays.asList("item 20", "item 21"));
        module.loadComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoadMoreStatus.Complete, module.loadState);
        scrollToEnd();
        assertEquals(3, loads);
        // 20 + 2 data rows plus the footer give 23; after loadComplete, scrolling to the footer
        // loads a third time.
        assertEquals(23, adapter.getItemCount());

        module.loadMoreEnd();
        shadowOf(Looper.getMainLooper()).idle();
        View end = footer(com.chad.library.R.id.load_more_load_end_view, true);
        assertEquals(View.VISIBLE, end.getVisibility());
        scrollToEnd();
        // After loadMoreEnd, neither a click on the end footer nor scrolling calls the listener,
        // so the count stays 3.
        assertEquals(3, loads);
        assertEquals(LoadMoreStatus.End, module.loadState);
    }

    @Test
    public void dispatcherRunsTheScreensBackClick() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        new ViewClickDispatcher(activity).onClick(activity.findViewById(R.id.ivBack));
        assertTrue(activity.isFinishing());
    }
}
