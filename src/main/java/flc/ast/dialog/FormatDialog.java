/*
 * Centered picker dialog listing one kind of video option, chosen by type: container formats,
 * resolutions, bit rates or frame rates. initView builds the adapter and fills the list for the
 * current type. It also wires a click handler that moves the select flag from mCurrentPos to the
 * clicked row, reports that row's name to the listener and dismisses. setType has to be called
 * before initView, since the list is built only there, and a type outside 0 to 3 leaves the list
 * empty. Tapping outside also closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.adapter.FormatAdapter;
import flc.ast.bean.FormatBean;
import flc.ast.databinding.DialogFormatStyleBinding;

import gzxx.wegam.kwoo.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

import factory.FormatBeanFactory;

public class FormatDialog extends BaseSmartDialog<DialogFormatStyleBinding> {

    /**
     * Each loader appends its entries here and then hands this list to the adapter, so adapter
     * positions match list indexes.
     */
    private List<FormatBean> mFormatBeans = new ArrayList<>();
    /**
     * Index of the item whose select flag the next click clears. It starts at 1, and the loaders
     * move it to the item they create as selected.
     */
    private int mCurrentPos = 1;
    private FormatAdapter mFormatAdapter;
    private int type;   //0：格式  １：分辨率   ２：比特率   ３：帧率

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_style;
    }

    @Override
    public void initView(View v) {
        mFormatAdapter = new FormatAdapter();
        mDataBinding.rvFormat.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvFormat.setAdapter(mFormatAdapter);

        getDialogData();//得到对应的数据

        mFormatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The old row is cleared before the new one is set, so clicking the row that is
                // already selected leaves it selected. For formats, where no row starts selected,
                // clearing index 1 changes nothing.
                mFormatAdapter.getItem(mCurrentPos).setSelect(false);
                mFormatAdapter.getItem(position).setSelect(true);
                // A full refresh redraws both the row that lost the flag and the row that gained
                // it.
                mFormatAdapter.notifyDataSetChanged();
                mCurrentPos = position;

                if (listener != null) {
                    // Passes the full display name with any suffix, exactly as it was given to the
                    // factory.
                    listener.onFormatSelected(mFormatAdapter.getItem(mCurrentPos).getName());
                }
                // The listener is notified before dismissal, so it runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface FormatSelectListener {
        void onFormatSelected(String formatName);
    }

    private FormatSelectListener listener;

    public void setListener(FormatSelectListener listener) {
        this.listener = listener;
    }

    //格式
    private void getTargetData() {
        FormatBeanFactory.addFormat("mp4", false, mFormatBeans);
        FormatBeanFactory.addFormat("avi", false, mFormatBeans);
        FormatBeanFactory.addFormat("mkv", false, mFormatBeans);
        FormatBeanFactory.addFormat("mov", false, mFormatBeans);
        FormatBeanFactory.addFormat("3gp", false, mFormatBeans);
        mFormatAdapter.setList(mFormatBeans);
    }

    //分辨率
    private void getResolution() {
        // Index 1 is created selected here, which matches the initial mCurrentPos of 1, so this
        // loader needs no reassignment.
        FormatBeanFactory.addFormat("2k", false, mFormatBeans);
        FormatBeanFactory.addFormat("1080p（推荐）", true, mFormatBeans);
        FormatBeanFactory.addFormat("720p", false, mFormatBeans);
        FormatBeanFactory.addFormat("540p", false, mFormatBeans);
        FormatBeanFactory.addFormat("480p", false, mFormatBeans);
        mFormatAdapter.setList(mFormatBeans);
    }

    //比特率
    private void getCodeData() {
        FormatBeanFactory.addFormat("250kb/s", false, mFormatBeans);
        FormatBeanFactory.addFormat("1000kb/s", false, mFormatBeans);
        FormatBeanFactory.addFormat("1500kb/s", false, mFormatBeans);
        // Created as selected at index 3, so the first click clears this item.
        FormatBeanFactory.addFormat("2000kb/s（推荐）", true, mFormatBeans);
        mCurrentPos = 3;
        FormatBeanFactory.addFormat("3000kb/s", false, mFormatBeans);
        mFormatAdapter.setList(mFormatBeans);
    }

    //帧率
    private void getFrameData() {
        FormatBeanFactory.addFormat("5帧/秒", false, mFormatBeans);
        FormatBeanFactory.addFormat("10帧/秒", false, mFormatBeans);
        FormatBeanFactory.addFormat("15帧/秒", false, mFormatBeans);
        FormatBeanFactory.addFormat("20帧/秒", false, mFormatBeans);
        FormatBeanFactory.addFormat("25帧/秒", false, mFormatBeans);
        // Created as selected at index 5, so the first click clears this item.
        FormatBeanFactory.addFormat("30帧/秒（推荐）", true, mFormatBeans);
        mCurrentPos = 5;
        mFormatAdapter.setList(mFormatBeans);
    }

    /**
     * Called once from initView. Types without a case add no rows, and the dialog opens with an
     * empty list.
     */
    private void getDialogData(){
        //得到对应的信息
        switch (type) {
            case 0:
                getTargetData();
                break;
            case 1:
                getResolution();
                break;
            case 2:
                getCodeData();
                break;
            case 3:
                getFrameData();
                break;
        }
    }

    /**
     * Read only when initView loads the data, so call this before the dialog builds its view.
     */
    public void setType(int type) {
        this.type = type;
    }
}
