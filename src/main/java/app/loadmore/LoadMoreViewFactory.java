/*
 * Declares one method that builds an AdapterModule for the given adapter.
 */
package app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface LoadMoreViewFactory {

    AdapterModule createLoadMoreView(BaseQuickAdapter<?, ?> adapter);
}
