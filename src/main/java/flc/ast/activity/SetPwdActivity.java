/*
 * Collects a six-character password twice in the same input field. The first Next stores the
 * entry, clears the field and turns the cancel button into a re-enter button. The second Next
 * compares the new entry with the first; on a match it hands the password to SetAnswerActivity
 * through a static field, and on a mismatch it shows a toast and stays in the second stage.
 * isFirst records which stage is active.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySetPwdBinding;

import gzxx.wegam.kwoo.R;

/**
 * 设置密码界面
 */
public class SetPwdActivity extends BaseAc<ActivitySetPwdBinding> {

    //是否为第一次输入密码
    private boolean isFirst = true;
    /**
     * Holds the first entry until the second one is compared against it.
     */
    private String firstPassword = "";
    private String secondPassword = "";

    @Override
    public int onCreate() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The Next icon changes only at exactly six characters: five shows xyb, six shows
                // xyb2.
                if (charSequence.toString().length() == 6) {
                    mDataBinding.ivNext.setImageResource(R.drawable.xyb2);
                } else {
                    mDataBinding.ivNext.setImageResource(R.drawable.xyb);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // In the first stage, cancel leaves the screen; in the second stage it only clears the
        // field and keeps firstPassword, so the user retypes just the confirmation.
        if (v.getId() == R.id.ivCancel) {
            if (isFirst) {
                onBackPressed();
            } else {
                mDataBinding.etPassword.setText("");
            }
        } else if (v.getId() == R.id.ivNext) {
            String s = mDataBinding.etPassword.getText().toString();
            if (s == null) {
                return;
            } else if (s.length() < 6) {
                return;
            }
            if (isFirst) {
                // Switching stages here means the next Next tap compares instead of storing.
                isFirst = false;
                firstPassword = s;
                mDataBinding.etPassword.setText("");
                mDataBinding.ivCancel.setImageResource(R.drawable.dj_cxsr);
                ((TextView) findViewById(R.id.tvSetPwdCancel)).setText(R.string.re_input);
            } else {
                secondPassword = s;
                // On a mismatch the screen stays in the second stage, so a new attempt is compared
                // with the same first entry.
                if (firstPassword.equals(s)) {//两次密码相同
                    // SetAnswerActivity reads this static field when it saves, so it must be set
                    // before that activity starts.
                    SetAnswerActivity.password = firstPassword;
                    startActivity(SetAnswerActivity.class);
                } else {
                    ToastUtils.showShort(getString(R.string.password_is_different));
                }
            }
        }
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(SetPwdActivity activity, View view) {
        activity.onBackPressed();
    }
}
