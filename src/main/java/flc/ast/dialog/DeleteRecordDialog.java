/*
 * Confirmation dialog with cancel and clear actions. Both dismiss it, and only clear goes on to
 * notify the registered listener through onClear.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogDeleteRecordStyleBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.base.BaseSmartDialog;

public class DeleteRecordDialog extends BaseSmartDialog<DialogDeleteRecordStyleBinding> implements View.OnClickListener {

    public DeleteRecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete_record_style;
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvClear:
                // Dismissal is requested before the callback, so onClear runs once the dialog is
                // already closing. With no listener, the clear click only closes it.
                dismiss();
                if (listener != null) {
                    listener.onClear();
                }
                break;
        }
    }

    public interface DeleteRecordListener {
        void onClear();
    }

    private DeleteRecordListener listener;

    public void setListener(DeleteRecordListener listener) {
        this.listener = listener;
    }
}
