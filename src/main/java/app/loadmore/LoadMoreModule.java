/*
 * Tracks the load-more footer of a BaseQuickAdapter and decides when to ask its OnLoadMoreListener
 * for the next page. When checkLoadMore is given a position near the end and every gate passes,
 * loadMore sets Loading and posts a TaskDispatcher that calls the listener. The caller then
 * reports the outcome with loadComplete, loadFail or loadMoreEnd, each of which redraws the footer
 * at getLoadMorePosition. loadComplete also runs postScrollCheck, which can hold loading back
 * until a ScrollChecker sees the list overflow the screen. canLoadMore is the gate that nearly all
 * of these share.
 */
package app.loadmore;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public class LoadMoreModule {

    /**
     * Bound once; its data list, header and footer counts, empty-view state and RecyclerView feed
     * every check and position below.
     */
    public final BaseQuickAdapter<?, ?> adapter;
    /**
     * In this code it is cleared only by postScrollCheck and set again only by ScrollChecker;
     * while it is false, checkLoadMore never starts a load.
     */
    public boolean nextLoadEnabled;

    /**
     * Together with the End state this makes canLoadMore false; loadMoreEnd resets it to false.
     */
    public boolean loadEndMoreGone;
    /**
     * Starts as Complete, the only state in which checkLoadMore may start a load; loadMore and
     * retryLoadMore switch it to Loading.
     */
    public LoadMoreStatus loadState;
    public BaseLoadMoreView loadMoreView;
    /**
     * While this is null, canLoadMore is false, so checkLoadMore, loadComplete, loadFail and
     * loadMoreEnd all return early.
     */
    public OnLoadMoreListener loadMoreListener;
    public boolean autoLoadMore;
    public boolean enableLoadMoreIfNotFullPage;
    /**
     * With 20 items and a preloadCount of 3, positions 17 and up start a load.
     */
    public int preloadCount;
    /**
     * Left false by the constructor, so nothing loads until setLoadMoreEnabled(true) is called.
     */
    public boolean loadMoreEnabled;

    public LoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
        this.nextLoadEnabled = true;
        this.loadState = LoadMoreStatus.Complete;
        this.loadMoreView = LoadMoreDefaults.defaultLoadMoreView;
        this.autoLoadMore = true;
        this.enableLoadMoreIfNotFullPage = true;
        this.preloadCount = 1;
    }

    /**
     * Because loadEndMoreGone ends up false, canLoadMore keeps passing and the footer is redrawn
     * in its end state, while checkLoadMore stops at its Complete check.
     */
    public final void loadMoreEnd() {
        if (!canLoadMore()) {
            return;
        }
        this.loadEndMoreGone = false;
        this.loadState = LoadMoreStatus.End;
        adapter.notifyItemChanged(getLoadMorePosition());
    }

    /**
     * position is compared with the item count minus preloadCount. With 20 items and the
     * default of 1, loading starts at position 19 or beyond.
     */
    public final void checkLoadMore(int position) {
        if (!autoLoadMore) {
            return;
        }
        if (!canLoadMore()) {
            return;
        }
        if (position < adapter.getItemCount() - preloadCount) {
            return;
        }
        // Loading, Fail and End all stop here, so after Fail a load resumes only through
        // retryLoadMore, not by scrolling.
        if (loadState != LoadMoreStatus.Complete) {
            return;
        }
        if (loadState == LoadMoreStatus.Loading) {
            return;
        }
        if (!nextLoadEnabled) {
            return;
        }
        loadMore();
    }

    /**
     * When enableLoadMoreIfNotFullPage is false, the next load is held back here, and a
     * ScrollChecker posted 50 ms later allows it again if the items overflow the screen.
     */
    public final void postScrollCheck() {
        if (enableLoadMoreIfNotFullPage) {
            return;
        }
        // Cleared before the view checks below, so without a RecyclerView or layout manager the
        // flag stays false and checkLoadMore stays blocked.
        this.nextLoadEnabled = false;
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        Runnable scrollTask;

        // GridLayoutManager extends LinearLayoutManager, so grids take the linear check; only the
        // constructor's argument order tells ScrollChecker which check to run.
        if (layoutManager instanceof LinearLayoutManager) {
            scrollTask = new ScrollChecker(this, layoutManager);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            scrollTask = new ScrollChecker(layoutManager, this);
        } else {
            // With any other layout manager nextLoadEnabled stays false, so scroll-triggered loading
            // remains off.
            return;
        }
        recyclerView.postDelayed(scrollTask, 50L);
    }

    /**
     * The footer sits after the headers, data and footers: 1 header, 20 items and 0 footers give
     * 21. An empty view makes the result -1.
     */
    public final int getLoadMorePosition() {
        if (adapter.hasEmptyView()) {
            return -1;
        }
        return adapter.getHeaderLayoutCount() + adapter.getData().size() + adapter.getFooterLayoutCount();
    }

    public final boolean canLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled) {
            return false;
        }
        // After End, loading stays blocked only while loadEndMoreGone is set.
        if (loadState == LoadMoreStatus.End && loadEndMoreGone) {
            return false;
        }
        return !adapter.getData().isEmpty();
    }

    public final void loadMore() {
        // Set before dispatch, so further checkLoadMore calls stop at the Complete check while
        // this load runs.
        this.loadState = LoadMoreStatus.Loading;
        ViewGroup recyclerView = adapter.getRecyclerViewOrNull();
        // Without an attached RecyclerView the listener runs at once on the calling thread;
        // otherwise the posted TaskDispatcher reads the listener only when it runs.
        if (recyclerView == null) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
                return;
            }
            return;
        }

        recyclerView.post(new TaskDispatcher(this));
    }

    public final void loadComplete() {
        if (!canLoadMore()) {
            return;
        }
        this.loadState = LoadMoreStatus.Complete;
        adapter.notifyItemChanged(getLoadMorePosition());
        postScrollCheck();
    }

    public final void loadFail() {
        if (!canLoadMore()) {
            return;
        }
        // ViewClickDispatcher kind 0 calls retryLoadMore when its view is clicked in this state.
        this.loadState = LoadMoreStatus.Fail;
        adapter.notifyItemChanged(getLoadMorePosition());
    }

    public final void retryLoadMore() {
        // This skips canLoadMore, so only a load already in progress blocks it from redrawing the
        // footer and calling loadMore.
        if (loadState == LoadMoreStatus.Loading) {
            return;
        }
        this.loadState = LoadMoreStatus.Loading;
        adapter.notifyItemChanged(getLoadMorePosition());
        loadMore();
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        // Comparing canLoadMore before and after picks the footer change. With a listener and data
        // present, going from false to true resets the state to Complete and inserts the footer,
        // true to false removes it, and no change sends no notification.
        boolean canLoad = canLoadMore();
        this.loadMoreEnabled = enabled;
        boolean canLoadAfter = canLoadMore();
        if (canLoad) {
            if (!canLoadAfter) {
                adapter.notifyItemRemoved(getLoadMorePosition());
            }
        } else if (canLoadAfter) {
            this.loadState = LoadMoreStatus.Complete;
            adapter.notifyItemInserted(getLoadMorePosition());
        }
    }

}
