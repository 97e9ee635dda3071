/*
 * Declares one method that returns a LoadMoreModule for the given adapter.
 */
package app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreModuleProvider {

    LoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter);
}
