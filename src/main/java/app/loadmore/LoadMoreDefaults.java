/*
 * Holds the shared load-more view that each new LoadMoreModule takes as its starting view.
 */
package app.loadmore;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

public final class LoadMoreDefaults {
    public static BaseLoadMoreView defaultLoadMoreView = new SimpleLoadMoreView();
}
