/*
 * Checks the adapter with Preconditions.checkNotNull, then returns a new LoadMoreModule bound to
 * it, so each call yields a separate module.
 */
package app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.core.Preconditions;

public final class LoadMoreHelper {

    public static LoadMoreModule getLoadMoreModule(LoadMoreModuleProvider provider,
                                                   BaseQuickAdapter baseQuickAdapter) {
        Preconditions.checkNotNull(baseQuickAdapter, "baseQuickAdapter");
        return new LoadMoreModule(baseQuickAdapter);
    }
}
