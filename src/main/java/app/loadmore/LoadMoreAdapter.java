/*
 * BRVAH adapter that owns a LoadMoreModule. getItemCount reserves one extra row while more can be
 * loaded, and onCreateViewHolder builds that row from the module's view with a click dispatcher.
 * onBindViewHolder asks the module to check for loading on every bind, then draws the footer or
 * delegates to the base adapter.
 */
package app.loadmore;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A BaseQuickAdapter that hosts a LoadMoreModule the way BRVAH's adapter hosts its own: while the
 * module can load more, its footer row follows the data and footers, every bind lets the module
 * check whether to load, and a click on the footer goes to ViewClickDispatcher.
 */
public abstract class LoadMoreAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH>
        implements LoadMoreModuleProvider {

    public final LoadMoreModule loadMoreModule;

    public LoadMoreAdapter(int layoutResId) {
        super(layoutResId);
        // Obtained once in the constructor and kept for the adapter's life.
        this.loadMoreModule = addLoadMoreModule(this);
    }

    @Override
    public LoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreHelper.getLoadMoreModule(this, adapter);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // The extra row is the footer, which drops out of the count once canLoadMore turns false.
        return loadMoreModule.canLoadMore() ? count + 1 : count;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != LOAD_MORE_VIEW) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The footer's layout comes from the module's view, not from layoutResId.
        VH holder = createBaseViewHolder(loadMoreModule.loadMoreView.getRootView(parent));
        holder.itemView.setOnClickListener(new ViewClickDispatcher(loadMoreModule));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Runs for every position, data rows included, so the module sees each bind.
        loadMoreModule.checkLoadMore(position);
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            // The footer is drawn from the module's current loadState.
            loadMoreModule.loadMoreView.convert(holder, position, loadMoreModule.loadState);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
