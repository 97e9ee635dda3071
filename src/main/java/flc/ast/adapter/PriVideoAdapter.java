/*
 * Shows video FileBean items as a thumbnail with a minutes:seconds duration and a selection mark.
 * As in the file list, a public selectMode flag on the adapter decides for every row whether the
 * mark is shown. Each bean's selected flag picks the mark's image.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FileBean;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class PriVideoAdapter extends StkProviderMultiAdapter<FileBean> {
    /**
     * Starts false, so the marks stay hidden until a caller turns select mode on and rebinds the
     * rows.
     */
    public boolean selectMode = false;

    public PriVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new PriVideoItemProvider());
    }

    public class PriVideoItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FileBean item = (FileBean) data;
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // The duration is read from the media file within each bind call and then formatted by
            // TimeUtil.getMmss.
            helper.setText(R.id.tvSelVideoItemDuration, TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
            if (selectMode) {
                helper.getView(R.id.ivSelVideoItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivSelVideoItemSel).setVisibility(View.GONE);
            }
            // Set in both modes, so the image is already correct the moment the mark becomes
            // visible.
            helper.setImageResource(R.id.ivSelVideoItemSel, item.isSelected() ? R.drawable.icon_xz2 : R.drawable.not_sel);
        }
    }
}
