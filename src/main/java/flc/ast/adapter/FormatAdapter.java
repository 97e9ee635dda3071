/*
 * Binds FormatBean items to a data-binding row layout. After the base class has run its own
 * convert, each item's name is written into the row's name view.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FormatBean;
import flc.ast.databinding.ItemRvFormatStyleBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FormatAdapter extends BaseDBRVAdapter<FormatBean, ItemRvFormatStyleBinding> {
    public FormatAdapter() {
        super(R.layout.item_rv_format_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvFormatStyleBinding> helper, FormatBean item) {
        super.convert(helper, item);
        ItemRvFormatStyleBinding dataBinding = helper.getDataBinding();
        dataBinding.nameView.setText(item.getName());
    }
}
