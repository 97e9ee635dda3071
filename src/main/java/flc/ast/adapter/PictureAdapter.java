/*
 * Shows picked media entries with a Glide thumbnail, the media name, the last-modified date and
 * the size. Name and size come from the SelectMediaEntity itself, while the date is read from the
 * file found at the entity's path. The checked flag decides whether the selection mark is visible.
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

import java.io.File;

import util.DateUtil;
import util.SizeUtil;
import util.FileOperations;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PictureAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new PictureItemProvider());
    }

    public class PictureItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_picture;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            SelectMediaEntity item = (SelectMediaEntity) data;
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivPictureItemImg));
            helper.setText(R.id.tvPictureItemName, item.getMediaName());
            // A null File leads to -1 being passed to the date formatter rather than a call to
            // lastModified.
            File pathFile = FileOperations.getFileByPath(item.getPath());
            helper.setText(R.id.tvPictureItemDate, DateUtil.formatMillis(pathFile == null ? -1L : pathFile.lastModified(), "yyyy年MM月dd日"));
            // Unlike the PDF rows, the size comes from the entity's own value rather than the file
            // on disk.
            helper.setText(R.id.tvPictureItemSize, SizeUtil.formatByteSize(item.getSize(), 1));

            boolean isSel = item.isChecked();
            // INVISIBLE keeps the mark's space, so the row layout does not shift when the mark is
            // toggled.
            helper.getView(R.id.ivPictureItemSel).setVisibility(isSel ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
