/*
 * Lists past search strings, one per row, each written unchanged into the single text view of
 * layout item_search_record. The item provider declares view type 1, and a span provider is
 * registered before it, the same setup the other list adapters here use.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SearchRecordAdapter extends StkProviderMultiAdapter<String> {

    public SearchRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new SearchRecordItemProvider());
    }

    public class SearchRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // Items are plain Strings, so convert casts the data and sets the text with no other
            // state.
            String item = (String) data;
            helper.setText(R.id.tvSearchRecordItemName, item);
        }
    }
}
