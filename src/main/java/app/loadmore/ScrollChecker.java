/*
 * Posted by LoadMoreModule.postScrollCheck, it measures which items are fully visible and sets the
 * module's nextLoadEnabled back to true once the items no longer all fit on screen. Which
 * constructor was used fixes kind: 0 for a LinearLayoutManager and 1 for a
 * StaggeredGridLayoutManager. If the items still all fit, it leaves the flag false and
 * checkLoadMore stays blocked.
 */
package app.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ScrollChecker implements Runnable {

    /**
     * Chooses how layoutManager is cast in run, so a manager of the wrong type for its kind would
     * throw ClassCastException.
     */
    public final int kind;
    public final LoadMoreModule loader;
    public final RecyclerView.LayoutManager layoutManager;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // With 10 items, last fully visible 9 and first fully visible 0 means
                    // everything fits and the flag stays false; a last of 6 gives 7, not 10, and
                    // enables loading.
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // Re-enable auto loading once the items no longer all fit on screen
                    if (manager.findLastCompletelyVisibleItemPosition() + 1 != loader.adapter.getItemCount()
                            || manager.findFirstCompletelyVisibleItemPosition() != 0) {
                        loader.nextLoadEnabled = true;
                    }
                    break;
                }
            default:
                {
                    StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                    // Only the highest last-visible position across the spans is compared: spans
                    // reporting 7 and 8 give 8, and 9 differs from 10 items, so loading is
                    // enabled.
                    int spanCount = manager.getSpanCount();
                    int[] positions = new int[spanCount];
                    manager.findLastCompletelyVisibleItemPositions(positions);
                    int lastPosition = -1;
                    if (spanCount != 0) {
                        for (int i = 0; i < spanCount; i++) {
                            int position = positions[i];
                            if (position > lastPosition) {
                                lastPosition = position;
                            }
                        }
                    }
                    if (lastPosition + 1 != loader.adapter.getItemCount()) {
                        loader.nextLoadEnabled = true;
                    }
                    break;
                }
        }
    }

    public ScrollChecker(LoadMoreModule module, RecyclerView.LayoutManager manager) {
        this.kind = 0;
        this.loader = module;
        this.layoutManager = manager;
    }

    public ScrollChecker(RecyclerView.LayoutManager manager, LoadMoreModule module) {
        this.kind = 1;
        this.layoutManager = manager;
        this.loader = module;
    }
}
