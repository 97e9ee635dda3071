/*
 * Template activity that fixes the start-up order: super.onCreate, then the binding inflated from
 * the subclass's layout id, then initView, then initData. Because of that order, both hooks can
 * use mDataBinding and mContext. Registered as the click, item-click and item-child-click
 * listener, it forwards view and item clicks to overridable no-op callbacks. Item-child clicks are
 * dropped unless a subclass overrides onItemChildClick. The progress dialog is built lazily once
 * per activity and reused, and onDestroy dismisses it.
 */
package flc.ast;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView and initData.
 * Clicks on views and adapter items it is registered for arrive in onClickCallback,
 * onItemClickCallback and onItemChildClick; showDialog shows (or updates) one progress dialog.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * Set in onCreate(Bundle) before initView runs, and null until then.
     */
    protected DB mDataBinding;
    protected Context mContext;
    /**
     * Created together with mDialogText on the first showDialog and kept for reuse. Both are only
     * touched inside runOnUiThread.
     */
    private Dialog mDialog;
    private TextView mDialogText;

    /** The layout id of the screen. */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // onCreate() here is the abstract layout-id overload, not the lifecycle method.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    protected void onClickCallback(View v) {
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Shows the progress dialog with this text, or changes its text; callable from any thread. */
    public void showDialog(String text) {
        runOnUiThread(() -> {
            // Once the activity is finishing, nothing is built or shown, so no dialog is opened on
            // a window that is going away.
            if (isFinishing()) {
                return;
            }
            if (mDialog == null) {
                mDialogText = new TextView(this);
                // 24 dp turned into pixels, so density 2.0 gives 48 px on each side.
                int pad = (int) (24 * getResources().getDisplayMetrics().density);
                mDialogText.setPadding(pad, pad, pad, pad);
                mDialog = new Dialog(this);
                // Not cancelable, so back and outside taps cannot close it. Only dismissDialog
                // does.
                mDialog.setCancelable(false);
                mDialog.setContentView(mDialogText);
            }
            mDialogText.setText(text);
            // Repeated calls only change the text, so progress updates reuse the open dialog.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        });
    }

    public void dismissDialog() {
        runOnUiThread(() -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Called on the main thread, where runOnUiThread runs the dismiss at once, before
        // super.onDestroy tears the window down.
        dismissDialog();
        super.onDestroy();
    }
}
