/*
 * Shows FileBean entries as document rows. The file name, last-modified date and formatted size
 * are each derived from the bean's path through FileOperations, DateUtil and SizeUtil. A selection
 * mark appears only for beans whose selected flag is set.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FileBean;

import gzxx.wegam.kwoo.R;

import java.io.File;

import util.DateUtil;
import util.SizeUtil;
import util.FileOperations;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PdfAdapter extends StkProviderMultiAdapter<FileBean> {

    public PdfAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(126));
        addItemProvider(new PdfItemProvider());
    }

    public class PdfItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pdf;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FileBean item = (FileBean) data;
            helper.setText(R.id.tvPdfItemName, FileOperations.getFileName(item.getPath()));
            // The File is looked up once and checked for null; when none comes back, -1 is passed
            // to the date formatter instead of calling lastModified on null.
            File pathFile = FileOperations.getFileByPath(item.getPath());
            // The pattern writes year, month and day, each followed by its Chinese unit character.
            helper.setText(R.id.tvPdfItemDate,
                DateUtil.formatMillis(pathFile == null ? -1L : pathFile.lastModified(), "yyyy年MM月dd日"));
            // The size is read from the path again through getFileLength and formatted with 1 as
            // the precision argument.
            helper.setText(R.id.tvPdfItemSize,
                SizeUtil.formatByteSize(FileOperations.getFileLength(item.getPath()), 1));

            boolean isSel = item.isSelected();
            // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether they are
            // selected or not.
            helper.getView(R.id.ivPdfItemSel).setVisibility(isSel ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
