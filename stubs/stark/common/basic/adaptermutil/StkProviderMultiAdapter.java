// Stand-in for the stark framework's StkProviderMultiAdapter: a BaseRecyclerViewAdapterHelper
// provider adapter whose data items all use the app's item providers (view type 1); the ad
// placeholder provider is never selected.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** View type of the app's item providers. */
    private static final int ITEM_TYPE_DATA = 1;

    public StkProviderMultiAdapter() {
        super();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return ITEM_TYPE_DATA;
    }

    /** The data items (no ad placeholders). */
    public List<T> getValidData() {
        return new ArrayList<>(getData());
    }
}
