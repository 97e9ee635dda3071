/*
 * Single-action dialog whose title view is itself the button. Its text can be overridden by the
 * public title field, and tapping it dismisses the dialog and then calls the listener's onMove.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogMoveStyleBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.base.BaseSmartDialog;

public class MoveDialog extends BaseSmartDialog<DialogMoveStyleBinding> implements View.OnClickListener {

    public String title;//标题

    public MoveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_move_style;
    }

    @Override
    public void initView(View v) {
        // Null keeps the layout's own text. The field is read only here, so it must be set before
        // initView runs.
        if(title!=null) {mDataBinding.tvTitle.setText(title);}
        mDataBinding.tvTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvTitle:
                dismiss();
                if(listener!=null){
                    listener.onMove();
                }
                break;
        }
    }

    public interface MoveListener{
        void onMove();
    }
    private MoveListener listener;

    public void setListener(MoveListener listener){
        this.listener = listener;
    }
}
