/*
 * Shows FileBean items as a thumbnail loaded by Glide from the file path, with the file name and a
 * selection mark. The public selectMode flag is shared by every row. Callers set it on the adapter
 * and then rebind the list, because convert reads it only when a row is bound.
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

import util.FileOperations;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FileAdapter extends StkProviderMultiAdapter<FileBean> {

    /**
     * Read in convert for every row; changing it has no visible effect until the rows are bound
     * again.
     */
    public boolean selectMode;

    public FileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new FileItemProvider());
    }

    public class FileItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FileBean item = (FileBean) data;
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivFileItemImg));
            helper.setText(R.id.tvFileItemName, FileOperations.getFileName(item.getPath()));
            // In select mode the mark is shown; otherwise it is GONE, so it takes no space in the
            // row.
            if (selectMode) {
                helper.getView(R.id.ivFileItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivFileItemSel).setVisibility(View.GONE);
            }
            // The image is set whatever the mode, so a hidden mark already shows the right state
            // when select mode is turned on.
            helper.setImageResource(R.id.ivFileItemSel, item.isSelected() ? R.drawable.icon_xz2 : R.drawable.not_sel);
        }
    }
}
