/*
 * Shows a list of ColorBean swatches, each drawn as one image that depends only on the bean's
 * select flag. The constructor registers a span provider and then the row provider. Rows are drawn
 * purely from bean state, so a selection change needs setSelect() plus a rebind to show.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Row of background colour swatches; the chosen one shows its selected image.
 */
public class ColorAdapter extends StkProviderMultiAdapter<ColorBean> {

    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Only items the adapter reports as view type 1 are bound by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            ColorBean item = (ColorBean) data;
            helper.setImageResource(R.id.ivColorItemImg, item.isSelect() ? item.getSelImg() : item.getImg());
        }
    }
}
