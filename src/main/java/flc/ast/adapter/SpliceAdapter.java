/*
 * Shows image paths for splicing; each row loads its image through Glide and shows an exchange
 * icon. The public selectedPosition field marks one row. Only the row whose adapter position
 * equals it shows the delete icon and label, so callers change the field and rebind the affected
 * rows to move the delete controls.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SpliceAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Defaults to 0, so the first row shows the delete controls until another position is set.
     */
    public int selectedPosition = 0;

    public SpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(62));
        addItemProvider(new SpliceItemProvider());
    }

    public class SpliceItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String item = (String) data;
            helper.getView(R.id.ivSpliceItemExchange).setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.ivSpliceItemImg));
            // getBindingAdapterPosition gives the row's position in this adapter at bind time. For
            // example, with selectedPosition 2 only the third row shows the delete controls.
            if (selectedPosition == helper.getBindingAdapterPosition()) {
                helper.setVisible(R.id.ivSpliceItemDelete, true);
                helper.setVisible(R.id.tvSpliceItemDelete, true);
            } else {
                helper.setVisible(R.id.ivSpliceItemDelete, false);
                helper.setVisible(R.id.tvSpliceItemDelete, false);
            }
        }
    }
}
