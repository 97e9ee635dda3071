package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import gzxx.wegam.kwoo.R;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

/**
 * Grid of online resources: thumbnail loaded from its URL and name.
 */
public class TabAdapter extends StkProviderMultiAdapter<StkResBean> {

    public TabAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new TabItemProvider());
    }

    public class TabItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tab;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResBean item = (StkResBean) data;
            Glide.with(helper.itemView).load(item.getThumbUrl())
                .into((ImageView) helper.getView(R.id.ivTabItemImg));
            helper.setText(R.id.tvTabItemName, item.getName());
        }
    }
}
