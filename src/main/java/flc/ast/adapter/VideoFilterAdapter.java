/*
 * Renders video filter choices as an icon and a filter name. The bean's select flag switches the
 * row to the selected icon and a darker text colour. Nothing here enforces a single selection:
 * which beans are flagged is decided by the code that updates the list and rebinds it.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoFilterBean;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {

    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(76));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyVideoFilterBean item = (MyVideoFilterBean) data;
            helper.setText(R.id.tvFilterItemName, item.getFilterName());
            // Both branches set the icon and the colour, so a recycled row never keeps a previous
            // filter's selected style.
            if (item.isSelect()) {
                helper.setImageResource(R.id.ivFilterItemImg, item.getSelImg());
                helper.setTextColor(R.id.tvFilterItemName, Color.parseColor("#000000"));
            } else {
                helper.setImageResource(R.id.ivFilterItemImg, item.getImg());
                helper.setTextColor(R.id.tvFilterItemName, Color.parseColor("#949494"));
            }
        }
    }
}
