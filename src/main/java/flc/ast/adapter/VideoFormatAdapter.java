/*
 * Binds FormatBean items to a data-binding row that shows the format name. The bean's select flag
 * swaps the row background and the text colour.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FormatBean;
import flc.ast.databinding.ItemVideoFormatBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VideoFormatAdapter extends BaseDBRVAdapter<FormatBean, ItemVideoFormatBinding> {
    public VideoFormatAdapter() {
        super(R.layout.item_video_format, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVideoFormatBinding> helper, FormatBean item) {
        super.convert(helper, item);
        ItemVideoFormatBinding binding = helper.getDataBinding();
        binding.nameView.setText(item.getName());
        // Selected rows get the format_sel background with white text, and the others get
        // format_not_sel with coloured text. Both paths set both values, so a reused row is fully
        // reset.
        if (item.isSelect()) {
            binding.rootLayout.setBackgroundResource(R.drawable.format_sel);
            binding.nameView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.format_not_sel);
            binding.nameView.setTextColor(Color.parseColor("#3977FF"));
        }
    }
}
