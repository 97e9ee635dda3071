/*
 * Renders a list of MyCutBean items, each as a name label beside an icon, where the bean's select
 * flag swaps both the icon resource and the label colour. The adapter registers a span provider
 * and one item provider. That provider's view type 1, its layout and its convert method decide how
 * every row is drawn.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCutBean;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {

    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(85));
        addItemProvider(new CutItemProvider());
    }

    public class CutItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The cast relies on the adapter holding only MyCutBean items, as its type parameter
            // declares.
            MyCutBean item = (MyCutBean) data;
            helper.setText(R.id.tvCutItemName, item.getName());
            // Both branches set the image and the text colour, so a recycled row never keeps the
            // previous item's selected look.
            if (item.isSelect()) {
                helper.setImageResource(R.id.ivCutItemImg, item.getSelImg());
                helper.setTextColor(R.id.tvCutItemName, Color.parseColor("#3977FF"));
            } else {
                helper.setImageResource(R.id.ivCutItemImg, item.getImg());
                helper.setTextColor(R.id.tvCutItemName, Color.parseColor("#959595"));
            }
        }
    }
}
