/*
 * Name-entry dialog. Cancel closes it. Confirm also closes it, then shows a short toast asking for
 * a name when the trimmed input is blank, or passes the typed text to the registered listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.databinding.DialogCreateStyleBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.base.BaseSmartDialog;

public class CreateDialog extends BaseSmartDialog<DialogCreateStyleBinding> implements View.OnClickListener {

    public CreateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_create_style;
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
                // Dismissal comes first on both branches, so an empty name closes the dialog along
                // with showing the toast.
                dismiss();
                // The blank check trims, but the listener gets the untrimmed text: "  a " passes
                // with its spaces kept, while input made only of spaces counts as empty.
                if(TextUtils.isEmpty(mDataBinding.etName.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.please_input_name_hint);
                } else {
                    // With no listener set, a valid name is dropped without any feedback.
                    if (listener != null) {
                        listener.onNameChange(mDataBinding.etName.getText().toString());
                    }
                }
                break;
        }
    }

    public interface CreateListener {
        void onNameChange(String name);
    }

    private CreateListener listener;

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }
}
