package app.loadmore;

import z.DefaultLoadMoreView;
import z.LoadMoreView;

public final class LoadMoreDefaults {
    /**
     * Every new LoadMoreModule shares this instance, and reassigning it affects only modules
     * created afterwards.
     */
    public static LoadMoreView defaultLoadMoreView = new DefaultLoadMoreView();
}
