/*
 * Lists device videos in a three-column grid and offers a manage mode for deleting selected videos
 * or moving them into a private folder. getData() loads the list on a background thread through
 * RxUtil. In edit mode an item tap toggles its check state and adds or removes its path in
 * listSel; otherwise the tap opens the video in an external player. Clear, delete and move each
 * process listSel in the background, then call cancelEdit(). cancelEdit() leaves edit mode,
 * empties listSel and reloads the list. isEdit and the adapter's editMode are switched together,
 * by tvManage and cancelEdit.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import util.FileOperations;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityLocalPlayBinding;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.MoveDialog;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaScanner;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class LocalPlayActivity extends BaseAc<ActivityLocalPlayBinding> {

    private SelVideoAdapter videoAdapter;
    /**
     * Paths of the checked items, in the order they were checked; every file operation reads this
     * list.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * Decides whether an item tap toggles selection or plays the video.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_local_play;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvManage.setOnClickListener(this);
        mDataBinding.tvClear.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvMove.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        videoAdapter.editMode = false;
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvManage) {
            isEdit = true;
            videoAdapter.editMode = true;
            // A full refresh so every cell redraws in its edit-mode look.
            videoAdapter.notifyDataSetChanged();
            mDataBinding.llManage.setVisibility(View.GONE);
            mDataBinding.llEdit.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvCancel) {
            cancelEdit();
        } else if (id == R.id.tvClear) {
            // Replaces the selection with the path of every item in the adapter's getValidData()
            // and deletes them at once, without the confirmation dialog that tvDelete shows.
            listSel.clear();
            for (SelectMediaEntity file : videoAdapter.getValidData()) {
                listSel.add(file.getPath());
            }
            delete();
        } else if (id == R.id.tvDelete) {
            // With nothing selected, delete and move show a toast instead of a dialog.
            if (listSel.size() == 0) {
                ToastUtils.showShort(getString(R.string.please_sel_video));
                return;
            }
            showDeleteDialog();
        } else if (id == R.id.tvMove) {
            if (listSel.size() == 0) {
                ToastUtils.showShort(getString(R.string.please_sel_video));
                return;
            }
            showMoveDialog();
        }
    }

    @Override
    public void initData() {
        getData();
    }

    private void saveFileToPrivacy() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> e) {
                for (String path : listSel) {
                    // Each file moves to a new path from FileUtil.generateFilePath under
                    // "/myPrivacy". The dot is added here, so the new name ends in "." plus
                    // whatever getExtension returns for the old path.
                    FileOperations.move(path,
                            FileUtil.generateFilePath("/myPrivacy", "." + FileOperations.getExtension(path)));
                }
                // A single empty string is emitted only so that accept runs on the main side once
                // the loop has finished.
                e.onNext("");
            }

            @Override
            public void accept(String r) {
                dismissDialog();
                // Clears the selection and reloads, so moved files disappear from the grid.
                cancelEdit();
            }
        });
    }

    private void showMoveDialog() {
        MoveDialog moveDialog = new MoveDialog(mContext);
        moveDialog.setListener(new MoveDialog.MoveListener() {
            @Override
            public void onMove() {
                saveFileToPrivacy();
            }
        });
        moveDialog.show();
    }

    private void cancelEdit() {
        isEdit = false;
        videoAdapter.editMode = false;
        //重新加载的数据均未选中，清空已选路径
        listSel.clear();
        getData();
        mDataBinding.llManage.setVisibility(View.VISIBLE);
        mDataBinding.llEdit.setVisibility(View.GONE);
    }

    private void delete() {
        showDialog(getString(R.string.delete_ing));
        // A Handler created here posts to the thread that runs delete(). The progress dialog
        // therefore stays up at least one second before the background deletion starts.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> e) {
                        for (String path : listSel) {
                            FileOperations.delete(path);
                        }
                        e.onNext("");
                    }

                    @Override
                    public void accept(String r) {
                        dismissDialog();
                        // The success toast is followed by cancelEdit(), which reloads the grid
                        // without the deleted files.
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        cancelEdit();
                    }
                });
            }
        }, 1000);
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaScanner.queryVideos(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> videoFiles) {
                // An empty result only hides the grid; the adapter keeps whatever list it held
                // before.
                if (videoFiles.size() > 0) {
                    videoAdapter.setList(videoFiles);
                    mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rvVideo.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                delete();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Example: tapping an unchecked item at position 4 checks it and appends its path to
            // listSel. Tapping it again unchecks it and removes that path.
            if (videoAdapter.getItem(position).isChecked()) {
                videoAdapter.getItem(position).setChecked(false);
                listSel.remove(videoAdapter.getItem(position).getPath());
            } else {
                videoAdapter.getItem(position).setChecked(true);
                listSel.add(videoAdapter.getItem(position).getPath());
            }
            // Only the tapped cell is redrawn.
            videoAdapter.notifyItemChanged(position);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The item's URI is opened with a video MIME type. The read-permission flag lets the
            // receiving player read a content URI it could not otherwise access.
            intent.setDataAndType(Uri.parse(videoAdapter.getItem(position).getUri()), "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(LocalPlayActivity activity, View view) {
        // Ignores the view and always navigates back.
        activity.onBackPressed();
    }
}
