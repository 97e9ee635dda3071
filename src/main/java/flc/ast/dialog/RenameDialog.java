/*
 * Dialog built on BaseSmartDialog that collects a new name. initView makes this dialog the click
 * handler of the cancel and confirm icons. On confirm, onClick trims the typed text and hands it
 * to the RenameListener set through setListener, or shows a toast instead when nothing but spaces
 * was typed.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogRenameStyleBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks for a new name and passes it to RenameListener once it is confirmed.
 */
public class RenameDialog extends BaseSmartDialog<DialogRenameStyleBinding> implements View.OnClickListener {

    public RenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rename_style;
    }

    @Override
    public void initView(View v) {
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.ivConfirm:
                // The dialog closes on confirm in every case, so the empty-name toast appears
                // after it is gone. Input "  clip  " reaches onRename as "clip", while "   " trims
                // to empty, shows the hint and calls no listener.
                dismiss();
                if (TextUtils.isEmpty(mDataBinding.etName.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.please_input_name_hint);
                } else {
                    if (listener != null) {
                        // The text is read and trimmed again here rather than reused, giving the
                        // same trimmed string as the check above.
                        listener.onRename(mDataBinding.etName.getText().toString().trim());
                    }
                }
                break;
        }
    }

    public interface RenameListener {
        void onRename(String name);
    }

    private RenameListener listener;

    /**
     * Replaces any earlier listener. Passing null makes confirm only close the dialog.
     */
    public void setListener(RenameListener listener) {
        this.listener = listener;
    }
}
