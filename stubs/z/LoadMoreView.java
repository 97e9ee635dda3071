// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreView (renamed; app.loadmore's footer
// view): the footer row's view and how it shows a load state.
package z;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class LoadMoreView {

    public abstract View getRootView(ViewGroup parent);

    public abstract void convert(BaseViewHolder holder, int position, LoadState state);
}
