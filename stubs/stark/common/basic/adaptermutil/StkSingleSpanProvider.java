// Stand-in for the stark framework's StkSingleSpanProvider: the item provider of an ad slot
// spanning one row. With ads off it is registered but never selected; its view is an empty frame.
package stark.common.basic.adaptermutil;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    /** View type of the ad slot, never returned by StkProviderMultiAdapter.getItemType. */
    private static final int ITEM_TYPE_AD = -99;

    /** @param adType the ad slot's kind (ads are off: unused) */
    public StkSingleSpanProvider(int adType) {
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_AD;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
