/*
 * Lists StkResBean resources by name only, using layout item_guess with view type 1 next to the
 * registered span provider. Convert only casts the row's data and sets its name text, so the
 * bean's other fields are not used here.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class GuessAdapter extends StkProviderMultiAdapter<StkResBean> {

    public GuessAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new GuessItemProvider());
    }

    public class GuessItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_guess;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The cast assumes the list holds StkResBean values, matching the adapter's type
            // parameter.
            StkResBean item = (StkResBean) data;
            helper.setText(R.id.tvGuessItemName, item.getName());
        }
    }
}
