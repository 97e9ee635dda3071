/*
 * Shows a centered message dialog whose title and content text come from two public fields, which
 * are copied into the layout when the view is built.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.databinding.DialogConvertSucBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.base.BaseSmartDialog;

public class ConvertSucDialog extends BaseSmartDialog<DialogConvertSucBinding> implements View.OnClickListener {
    public String title="";    //抬头
    public String content="";   //内容

    public ConvertSucDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_convert_suc;
    }

    @Override
    public void initView(View v) {
        // These fields are read only here, so they must be assigned before initView runs. Changes
        // made later never reach the text views, and otherwise the layout's own text stays.
        if(title!=""){
            mDataBinding.tvTitle.setText(title);
        }
        if(content!=""){
            mDataBinding.tvContent.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    public interface ConvertSucListener{
    }

    private ConvertSucListener listener;

    public void setListener(ConvertSucListener listener){
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
