// Stand-in for BaseRecyclerViewAdapterHelper's SimpleLoadMoreView (renamed; app.loadmore's
// default footer view): hands on to the real SimpleLoadMoreView of BRVAH 3.0.14.
package z;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DefaultLoadMoreView extends LoadMoreView {

    private final SimpleLoadMoreView view = new SimpleLoadMoreView();

    @Override
    public View getRootView(ViewGroup parent) {
        return view.getRootView(parent);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadState state) {
        view.convert(holder, position, LoadMoreStatus.valueOf(state.name()));
    }
}
