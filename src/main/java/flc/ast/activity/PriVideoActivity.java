/*
 * Manages the videos kept in the myPrivacy folder under the storage root, shown in a three-column
 * grid. Outside edit mode a tap opens the video in an external player. After Manage, taps toggle
 * items into listSel, and the bottom bar is swapped for the action bar. Delete and Move need at
 * least one selection and a confirming dialog, while Clear selects every item and deletes at once.
 * The deletion and the copy to public storage both run in the background and end in cancelEdit,
 * which leaves edit mode, empties listSel and reloads the folder.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PriVideoAdapter;
import flc.ast.bean.FileBean;
import flc.ast.databinding.ActivityPriVideoBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.MoveDialog;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileOperations;
import util.StorageUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PriVideoActivity extends BaseAc<ActivityPriVideoBinding> {

    private PriVideoAdapter videoAdapter;
    /**
     * Paths picked in edit mode, read on a background thread by delete and saveFileToPublic.
     * cancelEdit empties it, and Clear refills it with every item.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * Must change together with videoAdapter.selectMode, which controls how the cells draw.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_pri_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.flTitle);
        mDataBinding.ivTitleBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvManage.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvClear.setOnClickListener(this);

        // Three videos per row, and selectMode starts false to match isEdit.
        mDataBinding.rlvPrivacyVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new PriVideoAdapter();
        videoAdapter.selectMode = false;
        mDataBinding.rlvPrivacyVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap only toggles selection: the flag and listSel change together, and
        // just that cell is redrawn.
        if (isEdit){
            if (videoAdapter.getItem(position).isSelected()){
                videoAdapter.getItem(position).setSelected(false);
                listSel.remove(videoAdapter.getItem(position).getPath());
            }else {
                videoAdapter.getItem(position).setSelected(true);
                listSel.add(videoAdapter.getItem(position).getPath());
            }
            videoAdapter.notifyItemChanged(position);
        }else {
            // The read-permission flag lets the external player open the URI that UriUtil builds
            // for the file.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(UriUtil.getVideoUri(mContext, videoAdapter.getItem(position).getPath()), "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvManage:
                // Entering edit mode redraws every cell so they all pick up selectMode, and it
                // hides the normal bottom bar in favour of the action bar.
                isEdit = true;
                videoAdapter.selectMode = true;
                videoAdapter.notifyDataSetChanged();
                mDataBinding.llPrivacyVideoBottom.setVisibility(View.GONE);
                mDataBinding.llPrivacyVideoSure.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel:
                cancelEdit();
                break;
            case R.id.tvClear:
                // Clear replaces any partial selection with every path in the adapter and deletes
                // without the confirmation dialog. It runs whether or not edit mode is on.
                listSel.clear();
                for (FileBean fileBean : videoAdapter.getValidData()) {
                    listSel.add(fileBean.getPath());
                }
                delete();
                break;
            case R.id.tvDelete:
                // Delete and Move both refuse to open their dialog when nothing is selected.
                if (listSel.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_sel_video));
                } else {
                    showDeleteDialog();
                }
                break;
            case R.id.tvMove:
                if (listSel.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_sel_video));
                } else {
                    showMoveDialog();
                }
                break;
        }
    }

    private void delete() {
        showDialog(getString(R.string.delete_ing));
        // The loading dialog stays up for one second before the background deletion starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) throws Throwable {
                        // Files are deleted one by one. The emitted value is never read; it only
                        // tells accept that the loop ended.
                        for (String path : listSel) {
                            FileOperations.deleteFile(path);
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        cancelEdit();
                    }
                });
            }
        }, 1000);
    }

    private void saveFileToPublic() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) throws Throwable {
                // Each selected video is copied to public storage in turn before accept closes the
                // dialog and leaves edit mode.
                for (String path : listSel) {
                    FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                cancelEdit();
            }
        });
    }

    private void cancelEdit() {
        isEdit = false;
        videoAdapter.selectMode = false;
        // the reloaded list has no selected items, so the selected paths are dropped too
        listSel.clear();
        // getData rebuilds the list from disk, so deleted files drop out of the grid here.
        getData();
        mDataBinding.llPrivacyVideoBottom.setVisibility(View.VISIBLE);
        mDataBinding.llPrivacyVideoSure.setVisibility(View.GONE);
    }

    private void getData() {
        ArrayList<FileBean> videoList = new ArrayList<>();
        // The folder is listed on the calling thread each time, and every file found becomes one
        // grid item whatever its type.
        List<File> fileList = FileOperations.listFiles(StorageUtils.getRootPath() + "/myPrivacy");
        if (fileList.size() > 0) {
            for (File file : fileList) {
                videoList.add(new FileBean(file.getPath()));
            }
        }
        // An empty folder hides the grid and shows the empty-state layout; the adapter is not
        // reset in that case.
        if (videoList.size() > 0) {
            videoAdapter.setList(videoList);
            mDataBinding.rlvPrivacyVideo.setVisibility(View.VISIBLE);
            mDataBinding.llPrivacyVideoNull.setVisibility(View.GONE);
        } else {
            mDataBinding.rlvPrivacyVideo.setVisibility(View.GONE);
            mDataBinding.llPrivacyVideoNull.setVisibility(View.VISIBLE);
        }

    }

    private void showDeleteDialog() {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                delete();
            }
        });
        dialog.show();
    }

    private void showMoveDialog() {
        MoveDialog dialog = new MoveDialog(mContext);
        // The move dialog is titled with the local-play string, and confirming it copies the
        // selection out through saveFileToPublic.
        dialog.title = getString(R.string.local_play);
        dialog.setListener(new MoveDialog.MoveListener() {
            @Override
            public void onMove() {
                saveFileToPublic();
            }
        });
        dialog.show();
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(PriVideoActivity activity, View view) {
        activity.onBackPressed();
    }
}
