/*
 * Confirmation dialog built on BaseSmartDialog. getLayoutId names the layout, and initView
 * attaches this dialog as the click handler of the cancel and confirm icons. onClick closes the
 * dialog on either icon; only confirm then notifies the DeleteListener set through setListener.
 * The dialog itself never deletes anything.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteStyleBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks to confirm a delete; the deleting itself is left to DeleteListener.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteStyleBinding> implements View.OnClickListener {

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_style;
    }

    @Override
    public void initView(View v) {
        // Both icons share one handler, and onClick tells them apart by view id.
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
                // The dialog is dismissed before onDelete runs. If no listener has been set,
                // confirm just closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
        }
    }

    public interface DeleteListener {
        void onDelete();
    }

    private DeleteListener listener;

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
}
