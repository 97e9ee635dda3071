/*
 * Converts between images and PDFs on one screen, with two modes sharing a single list view. In
 * mode 0 the scanned media fill the list, and taps check images into listSel. Save then asks for a
 * name in CreateDialog, img2Pdf builds the PDF, and a copy goes to the storage root. In mode 1 the
 * loaded PDF documents fill the list, a tap marks one as selPath, and save runs pdf2Img and copies
 * the first page image out. Switching mode goes through clearSelection, which drops listSel,
 * selPath and oldPosition before the other list loads.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.pdf.lib.model.IPdf2ImgListener;
import com.stark.pdf.lib.model.IPdfCreateListener;
import com.stark.pdf.lib.model.PdfUtil;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.PdfAdapter;
import flc.ast.adapter.PictureAdapter;
import flc.ast.bean.FileBean;
import flc.ast.databinding.ActivityPictureFormatBinding;
import flc.ast.dialog.ConvertSucDialog;
import flc.ast.dialog.CreateDialog;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaScanner;

import util.FileOperations;
import util.StorageUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureFormatActivity extends BaseAc<ActivityPictureFormatBinding> {

    /**
     * Decides what the save button does in onClickCallback. It also tracks which adapter the list
     * shows, since each mode switch sets it next to the adapter swap.
     */
    private int type = 0;//0 pdf 1 pic
    private PictureAdapter pictureAdapter;
    private PdfAdapter pdfAdapter;
    /**
     * Paths of checked images, in the order they were checked, toggled together with each item's
     * checked flag; img2Pdf receives this list as it stands.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * Passed to img2Pdf as the output name; set from the name confirmed in CreateDialog.
     */
    public String newName = "";
    /**
     * Path of the PDF chosen in mode 1, set on each PDF tap and read by pdfConvImg.
     */
    private String selPath = "";
    /**
     * Row of the PDF currently marked selected. It starts at 0 and goes back to 0 on a mode
     * switch, so the first tap clears row 0 before marking the tapped row.
     */
    private int oldPosition;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.flTitle);
        mDataBinding.ivTitleBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivConvertPdf.setOnClickListener(this);
        mDataBinding.ivConvertPic.setOnClickListener(this);
        mDataBinding.ivPictureFormatSave.setOnClickListener(this);

        // One list view serves both modes. It starts with the picture adapter because type starts
        // at 0, and the PDF adapter is only attached when the user switches to mode 1.
        mDataBinding.rlvPictureFormatImg.setLayoutManager(new LinearLayoutManager(mContext));
        pictureAdapter = new PictureAdapter();
        mDataBinding.rlvPictureFormatImg.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);

        // Both adapters report taps to this activity, which tells them apart by identity in
        // onItemClickCallback.
        pdfAdapter = new PdfAdapter();
        pdfAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPicData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap toggles the item's flag and its path in listSel together, then redraws just that
        // row.
        if (adapter == pictureAdapter){
            if (pictureAdapter.getItem(position).isChecked()) {
                pictureAdapter.getItem(position).setChecked(false);
                listSel.remove(pictureAdapter.getItem(position).getPath());
            } else {
                pictureAdapter.getItem(position).setChecked(true);
                listSel.add(pictureAdapter.getItem(position).getPath());
            }
            pictureAdapter.notifyItemChanged(position);
        }else if (adapter == pdfAdapter){
            // The previous mark is cleared first so only one PDF stays marked, and a full refresh
            // redraws both rows. For example, with row 2 marked, a tap on row 5 unmarks row 2,
            // sets oldPosition to 5 and sets selPath to row 5's path.
            pdfAdapter.getItem(oldPosition).setSelected(false);
            oldPosition = position;
            pdfAdapter.getItem(position).setSelected(true);
            pdfAdapter.notifyDataSetChanged();
            selPath = pdfAdapter.getItem(position).getPath();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivConvertPdf:
                // Each mode switch first resets both buttons' images and the selections. The
                // chosen case then sets its own button image, reloads its data and swaps the
                // adapter.
                clearSelection();
                type = 0;
                mDataBinding.ivConvertPdf.setImageResource(R.drawable.kj_pdf);
                getPicData();

                mDataBinding.rlvPictureFormatImg.setAdapter(pictureAdapter);
                break;
            case R.id.ivConvertPic:
                clearSelection();
                type = 1;
                mDataBinding.ivConvertPic.setImageResource(R.drawable.kj_tp2);
                getPdfData();

                mDataBinding.rlvPictureFormatImg.setAdapter(pdfAdapter);
                break;
            case R.id.ivPictureFormatSave:
                // Mode 0 needs a name before building the PDF, so it goes through the dialog; mode
                // 1 converts the stored selPath straight away.
                if (type == 0){
                    showNameDialog();
                }else {
                    pdfConvImg();
                }
                break;
        }
    }

    private void clearSelection() {
        listSel.clear();
        selPath = "";
        oldPosition = 0;
        // Both buttons get their resting images here, and the caller then sets the active one.
        mDataBinding.ivConvertPdf.setImageResource(R.drawable.kj_pdf2);
        mDataBinding.ivConvertPic.setImageResource(R.drawable.kj_tp);
    }

    private void getPicData() {
        // The loading dialog opened here is dismissed in accept once the scan result arrives.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>(){

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) throws Throwable {
                // The scan runs in doBackground, and its single result is emitted to accept.
                emitter.onNext(MediaScanner.scanMedia(mContext,1));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // An empty scan hides the list and shows the empty-state layout instead; the
                // adapter keeps whatever it held before.
                if (list.size() > 0){
                    pictureAdapter.setList(list);
                    mDataBinding.rlvPictureFormatImg.setVisibility(View.VISIBLE);
                    mDataBinding.llPictureFormatNull.setVisibility(View.GONE);
                }else {
                    mDataBinding.rlvPictureFormatImg.setVisibility(View.GONE);
                    mDataBinding.llPictureFormatNull.setVisibility(View.VISIBLE);
                }
                dismissDialog();
            }
        });
    }

    private void getPdfData() {
        // Each loaded document path is wrapped in a FileBean, the item type the PDF adapter shows.
        // Only PDF files are requested, through the single MIME type below.
        List<FileBean> pdfBeans = new ArrayList<>();
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/pdf");
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) throws Throwable {
                emitter.onNext(MediaLoader.loadDoc(mimeTypes));
            }

            @Override
            public void accept(List<MediaInfo> list) {
                if (list.size() > 0) {
                    for (MediaInfo mediaInfo : list) {
                        pdfBeans.add(new FileBean(mediaInfo.getPath()));
                    }
                }
                if (pdfBeans.size() > 0) {
                    pdfAdapter.setList(pdfBeans);
                    mDataBinding.rlvPictureFormatImg.setVisibility(View.VISIBLE);
                    mDataBinding.llPictureFormatNull.setVisibility(View.GONE);
                } else {
                    mDataBinding.rlvPictureFormatImg.setVisibility(View.GONE);
                    mDataBinding.llPictureFormatNull.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Confirming a name stores it in newName and then starts the conversion, so img2Pdf sees the
     * name just entered.
     */
    private void showNameDialog() {
        CreateDialog dialog = new CreateDialog(mContext);
        dialog.setListener(new CreateDialog.CreateListener() {
            @Override
            public void onNameChange(String name) {
                newName = name;
                imgConvPdf();
            }
        });
        dialog.show();
    }

    public final void imgConvPdf() {
        PdfUtil.img2Pdf(listSel, newName, new IPdfCreateListener() {
            @Override
            public void onStart() {
                // The progress dialog opened in onStart is closed first thing in onEnd, whatever
                // the outcome.
                showDialog(getString(R.string.conv_ing));
            }

            @Override
            public void onEnd(boolean success, String dst) {
                dismissDialog();
                if (success) {
                    String extension = FileOperations.getFileExtension(dst);
                    // The output is copied to the storage root, keeping its name and extension.
                    // For example, dst ".../report.pdf" gives the root path followed by "/" +
                    // "report" + "." + "pdf".
                    FileOperations.copyFile(dst, StorageUtils.getRootPath() + "/" + FileOperations.getFileNameWithoutExtension(dst) + "." + extension);
                    showPdfSucDialog();
                } else {
                    ToastUtils.showShort(getString(R.string.conv_def));
                }
            }
        });
    }

    private void pdfConvImg() {
        PdfUtil.pdf2Img(selPath, new IPdf2ImgListener() {
            @Override
            public void onStart() {
                showDialog(getString(R.string.conv_ing));
            }

            @Override
            public void onEnd(int code, List<String> dst) {
                dismissDialog();
                // A null or empty result list counts as failure and only shows a toast.
                if (dst == null || dst.size() == 0) {
                    ToastUtils.showShort(R.string.conv_def);
                } else {
                    // Only the first output image is used. It is copied into public images and
                    // also copied under /myRecentFile, using a suffix made of a dot followed by
                    // the extension FileOperations returns for it.
                    String picPath = dst.get(0);
                    FileP2pUtil.copyPrivateImgToPublic(mContext, picPath);

                    String extension = FileOperations.getFileExtension(picPath);
                    FileOperations.copyFile(picPath,FileUtil.generateFilePath("/myRecentFile", "." + extension));
                    showPicSucDialog();
                }
            }
        });
    }

    private void showPdfSucDialog() {
        ConvertSucDialog dialog = new ConvertSucDialog(mContext);
        // Only the PDF success dialog gets this extra text; the image one keeps the dialog's own
        // content.
        dialog.content = getString(R.string.save_to_file);
        dialog.show();
    }

    private void showPicSucDialog() {
        ConvertSucDialog dialog = new ConvertSucDialog(mContext);
        dialog.show();
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(PictureFormatActivity activity, View view) {
        activity.onBackPressed();
    }
}
