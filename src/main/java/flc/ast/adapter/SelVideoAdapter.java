/*
 * Lists SelectMediaEntity videos in a grid, drawing each row from the entity's path and checked
 * flag plus the adapter-wide editMode flag. Each bind loads the thumbnail through Glide and reads
 * the duration from the file. It also sets the check mark's visibility and image, so toggling
 * editMode or a checked flag takes a rebind.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import gzxx.wegam.kwoo.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Grid of device videos: thumbnail and duration, plus a check mark in edit mode.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Read only during binding: after it changes, rows must be rebound before the marks show.
     */
    public boolean editMode = false;

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new SelVideoItemProvider());
    }

    public class SelVideoItemProvider extends BaseItemProvider {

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
            SelectMediaEntity item = (SelectMediaEntity) data;
            // Glide loads the frame from the path into this row's image view, replacing any
            // earlier load on a recycled view.
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // The duration is read from the file anew on every bind and formatted with
            // TimeUtil.getMmss.
            helper.setText(R.id.tvSelVideoItemDuration, TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
            helper.getView(R.id.ivSelVideoItemSel).setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The mark image is set even while hidden, so it is already right when edit mode turns
            // on and rows are rebound.
            helper.setImageResource(R.id.ivSelVideoItemSel, item.isChecked() ? R.drawable.icon_xz2 : R.drawable.not_sel);
        }
    }
}
