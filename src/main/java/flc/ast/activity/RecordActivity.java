/*
 * Lists the files of the "myRecord" folder under the storage root in a three-column grid. Outside
 * edit mode, tapping a file hands it to an external video viewer. In edit mode, a tap toggles the
 * file's selection instead. Deletion follows the same chain as the recent-files screen:
 * confirmation dialog, one-second delay, background removal of every path in listSel, then
 * cancelEdit to leave select mode and reload the folder.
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

import flc.ast.BaseAc;
import flc.ast.adapter.PriVideoAdapter;
import flc.ast.bean.FileBean;
import flc.ast.databinding.ActivityRecordBinding;
import flc.ast.dialog.DeleteDialog;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.FileOperations;
import util.StorageUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

/**
 * 录制视频列表界面
 */
public class RecordActivity extends BaseAc<ActivityRecordBinding> {

    /**
     * Every getData call fills this adapter with fresh, unselected FileBeans.
     */
    private PriVideoAdapter recordAdapter;
    /**
     * Selected paths, kept in step with each bean's selected flag and read by the background
     * deletion.
     */
    private List<String> listSel = new ArrayList<>();
    /**
     * Decides what an item tap does: toggle the selection when true, open the video when false.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvAllSel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        findViewById(R.id.ivComplete).setOnClickListener(this);

        // Three cells per row.
        mDataBinding.rvRecordList.setLayoutManager(new GridLayoutManager(mContext, 3));
        recordAdapter = new PriVideoAdapter();
        mDataBinding.rvRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // The flag and listSel change together; a second tap on the same item removes the path
            // the first tap added.
            if (recordAdapter.getItem(position).isSelected()) {
                recordAdapter.getItem(position).setSelected(false);
                listSel.remove(recordAdapter.getItem(position).getPath());
            } else {
                recordAdapter.getItem(position).setSelected(true);
                listSel.add(recordAdapter.getItem(position).getPath());
            }
            recordAdapter.notifyItemChanged(position);
        } else {
            Intent go = new Intent(Intent.ACTION_VIEW);
            Uri uri = UriUtil.getVideoUri(mContext, recordAdapter.getItem(position).getPath());
            go.setDataAndType(uri, "video/*");
            // Grants the receiving app read access to that URI; without this flag it could not
            // open a content URI it does not own.
            go.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(go);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivComplete:
                cancelEdit();
                break;
            case R.id.ivEdit:
                isEdit = true;
                // Select mode is set on the adapter and followed by a full refresh, so every cell
                // redraws with its selection state.
                recordAdapter.selectMode = true;
                recordAdapter.notifyDataSetChanged();
                mDataBinding.llEdit.setVisibility(View.VISIBLE);
                break;
            case R.id.tvAllSel:
                allSel();
                break;
            case R.id.tvDelete:
                // With nothing selected, only a toast is shown and no dialog opens.
                if (listSel.size() == 0) {
                    ToastUtils.showShort(getString(R.string.please_sel_file));
                    return;
                }
                showDeleteDialog();
                break;
        }
    }

    private void allSel() {
        // Cleared first so that paths tapped earlier are not added twice when every item is
        // selected.
        listSel.clear();
        List<FileBean> datas = recordAdapter.getValidData();
        for (FileBean bean : datas) {
            listSel.add(bean.getPath());
            bean.setSelected(true);
        }
        recordAdapter.notifyDataSetChanged();
    }

    private void delete() {
        // The progress dialog stays up until accept dismisses it.
        showDialog(getString(R.string.delete_ing));
        // The background work starts after a one-second (1000 ms) delay on this thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {

                    @Override
                    public void accept(String path) {
                        // Runs after the background step emits: closes the dialog, toasts success,
                        // and reloads through cancelEdit.
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.delete_suc));
                        cancelEdit();
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Deletes each selected path; the emitted empty string only marks
                        // completion.
                        for (String path : listSel) {
                            FileOperations.deleteFile(path);
                        }
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    /**
     * Leaves edit mode and rebuilds the list from disk, so deleted files disappear and nothing
     * stays selected.
     */
    private void cancelEdit() {
        isEdit = false;
        recordAdapter.selectMode = false;
        //重新加载的数据均未选中，清空已选路径
        listSel.clear();
        getData();
        mDataBinding.llEdit.setVisibility(View.GONE);
    }

    private void getData() {
        List<FileBean> list = new ArrayList<>();
        List<File> fileList = FileOperations.listFiles(StorageUtils.getRootPath() + "/myRecord");
        if (fileList.size() > 0) {
            for (File item : fileList) {
                FileBean bean = new FileBean(item.getPath());
                list.add(bean);
            }
        }

        // When no files are found, the adapter keeps its previous items, but the grid is hidden
        // and the no-data image is shown.
        if (list.size() > 0) {
            recordAdapter.setList(list);
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.ivNoData.setVisibility(View.VISIBLE);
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

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(RecordActivity activity, View view) {
        activity.onBackPressed();
    }
}
