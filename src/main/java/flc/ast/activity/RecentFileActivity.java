/*
 * Shows the files of the "myRecentFile" folder under the storage root in a three-column grid, lets
 * the user filter them with three tab icons, and lets them select and delete files. Each tab tap
 * clears the selection, sets type and runs one of three loaders. The edit icon turns on select
 * mode, after which item taps toggle a FileBean's flag and its path in listSel. Deleting goes
 * through a confirmation dialog and a one-second delayed post, then a background RxUtil task
 * removes every selected path. cancelEdit then reruns the loader that type names.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FileAdapter;
import flc.ast.bean.FileBean;
import flc.ast.databinding.ActivityRecentFileBinding;
import flc.ast.dialog.DeleteDialog;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileOperations;
import util.MediaTypes;
import util.StorageUtils;

import stark.common.basic.utils.RxUtil;

/**
 * 最近文件界面
 */
public class RecentFileActivity extends BaseAc<ActivityRecentFileBinding> {

    /**
     * Every load builds fresh FileBeans for this adapter, so selection flags never survive a
     * reload; listSel has to be cleared together with any reload.
     */
    private FileAdapter fileAdapter;
    //0全部1视频2图片
    private int type;
    /**
     * Paths of the selected items, kept in step with each FileBean's selected flag; the background
     * deletion iterates this list.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * Gates item taps: while false, taps are ignored and nothing can enter listSel.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_recent_file;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvAllSel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        findViewById(R.id.ivComplete).setOnClickListener(this);
        mDataBinding.ivAll.setOnClickListener(this);
        mDataBinding.ivVideo.setOnClickListener(this);
        mDataBinding.ivPicture.setOnClickListener(this);

        // Three cells per row.
        mDataBinding.rvFileList.setLayoutManager(new GridLayoutManager(mContext, 3));
        fileAdapter = new FileAdapter();
        mDataBinding.rvFileList.setAdapter(fileAdapter);
        // Item taps reach onItemClickCallback through the activity's listener.
        fileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The first load is the all-files view, matching type's default of 0.
        getAllData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside edit mode a tap has no effect on this screen.
        if (!isEdit) {
            return;
        }
        // The flag and listSel change together, so they always agree; tapping the same item twice
        // adds and then removes its path, leaving listSel as it was.
        if (fileAdapter.getItem(position).isSelected()) {
            fileAdapter.getItem(position).setSelected(false);
            listSel.remove(fileAdapter.getItem(position).getPath());
        } else {
            fileAdapter.getItem(position).setSelected(true);
            listSel.add(fileAdapter.getItem(position).getPath());
        }
        // Only the tapped cell is rebound, not the whole grid.
        fileAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivAll:
                // clearSelection resets all three tab icons to their unselected images before the
                // tapped tab is highlighted below; it clears listSel but leaves isEdit and select
                // mode unchanged.
                clearSelection();
                type = 0;
                mDataBinding.ivAll.setImageResource(R.drawable.dj_qb);
                getAllData();
                break;
            case R.id.ivVideo:
                clearSelection();
                type = 1;
                mDataBinding.ivVideo.setImageResource(R.drawable.dj_spa);
                getVideoData();
                break;
            case R.id.ivPicture:
                clearSelection();
                type = 2;
                mDataBinding.ivPicture.setImageResource(R.drawable.dj_tpa);
                getPictureData();
                break;
            case R.id.ivEdit:
                isEdit = true;
                fileAdapter.selectMode = true;
                // A full refresh so that every visible cell redraws in select mode.
                fileAdapter.notifyDataSetChanged();
                mDataBinding.llEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.ivComplete:
                cancelEdit();
                break;
            case R.id.tvAllSel:
                allSel();
                break;
            case R.id.tvDelete:
                // With nothing selected, a toast is shown and the confirmation dialog never opens.
                if (listSel.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_sel_file));
                    return;
                }
                showDeleteDialog();
                break;
        }
    }

    private void allSel() {
        // Cleared first so that paths already tapped are not added twice; with one item tapped and
        // five items loaded, listSel ends with five paths, not six.
        listSel.clear();
        // Every bean returned by getValidData is marked selected, and its path is added.
        List<FileBean> datas = fileAdapter.getValidData();
        for (FileBean bean : datas) {
            listSel.add(bean.getPath());
            bean.setSelected(true);
        }
        fileAdapter.notifyDataSetChanged();
    }

    private void clearSelection() {
        listSel.clear();
        mDataBinding.ivAll.setImageResource(R.drawable.dj_qba);
        mDataBinding.ivVideo.setImageResource(R.drawable.dj_sp);
        mDataBinding.ivPicture.setImageResource(R.drawable.dj_tp);
    }

    private void delete() {
        // The progress dialog stays up until accept dismisses it after the files are removed.
        showDialog(getString(R.string.delete_ing));
        // The deletion starts one second (1000 ms) later; the Handler posts to the looper of the
        // thread that created it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {

                    @Override
                    public void accept(String path) {
                        // Runs once the background step emits; it closes the progress dialog,
                        // toasts success, and leaves edit mode, which reloads the current tab.
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        cancelEdit();
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Deletes every path still in listSel; the emitted empty string only
                        // signals completion, and accept ignores its value.
                        for (String path : listSel) {
                            FileOperations.deleteFile(path);
                        }
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    private void cancelEdit() {
        // Leaves select mode and reloads, so the grid shows what remains on disk with nothing
        // selected.
        isEdit = false;
        fileAdapter.selectMode = false;
        //重新加载的数据均未选中，清空已选路径
        listSel.clear();
        // type picks the loader; with type 2, for example, only picture files are listed again
        // after a delete.
        if (type == 0) {
            getAllData();
        } else if (type == 1) {
            getVideoData();
        } else if (type == 2) {
            getPictureData();
        }
        mDataBinding.llEdit.setVisibility(View.GONE);
    }

    private void getAllData() {
        List<FileBean> list = new ArrayList<>();
        // All three loaders read the same folder and differ only in the MediaTypes.isPicture
        // filter.
        List<File> fileList = FileOperations.listFiles(StorageUtils.getRootPath() + "/myRecentFile");
        if (fileList.size() > 0) {
            for (File item : fileList) {
                FileBean bean = new FileBean(item.getPath());
                list.add(bean);
            }
        }

        // When the folder is empty, only visibility changes here; the adapter keeps its old items,
        // but the grid is hidden behind the no-data image.
        if (list.size() > 0) {
            fileAdapter.setList(list);
            mDataBinding.rvFileList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvFileList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
        }
    }

    private void getVideoData() {
        List<FileBean> list = new ArrayList<>();
        List<File> fileList = FileOperations.listFiles(StorageUtils.getRootPath() + "/myRecentFile");
        if (fileList.size() > 0) {
            for (File item : fileList) {
                // Keeps every file that MediaTypes.isPicture rejects.
                if (!MediaTypes.isPicture(item)) {
                    FileBean bean = new FileBean(item.getPath());
                    list.add(bean);
                }
            }
        }

        if (list.size() > 0) {
            fileAdapter.setList(list);
            mDataBinding.rvFileList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
        } else {
            // The empty list is still passed to the adapter, so no items from the previous tab
            // remain in it.
            fileAdapter.setList(list);
            mDataBinding.rvFileList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
        }
    }

    private void getPictureData() {
        List<FileBean> list = new ArrayList<>();
        List<File> fileList = FileOperations.listFiles(StorageUtils.getRootPath() + "/myRecentFile");
        if (fileList.size() > 0) {
            for (File item : fileList) {
                // Keeps only files that MediaTypes.isPicture accepts.
                if (MediaTypes.isPicture(item)) {
                    FileBean bean = new FileBean(item.getPath());
                    list.add(bean);
                }
            }
        }

        if (list.size() > 0) {
            fileAdapter.setList(list);
            mDataBinding.rvFileList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
        } else {
            fileAdapter.setList(list);
            mDataBinding.rvFileList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
        }
    }

    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        // delete runs only from the dialog's onDelete callback, so every deletion passes the
        // confirmation.
        dialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                delete();
            }
        });
        dialog.show();
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(RecentFileActivity activity, View view) {
        activity.onBackPressed();
    }
}
