/*
 * Lets a user who forgot the passcode answer the saved security question. A correct answer opens
 * SetPwdActivity to choose a new passcode. The question and answer are read from the preference
 * keys "myProblem" and "myAnswer" through SPUtil.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityForgetPwdBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.utils.SPUtil;

public class ForgetPwdActivity extends BaseAc<ActivityForgetPwdBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.tvCancel.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivConfirm.setOnClickListener(this);
        // If no question was saved, an empty label is shown.
        mDataBinding.tvProblem.setText(SPUtil.getString(mContext, "myProblem", ""));
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConfirm) {
            String answer = SPUtil.getString(mContext, "myAnswer", "");
            String input = mDataBinding.etAnswer.getText().toString();
            // Empty input is ignored without any message.
            if (TextUtils.isEmpty(input)) {
                return;
            }
            // The comparison is exact and case-sensitive. A missing saved answer ("") can never
            // match, because empty input has already returned.
            if (answer.equals(input)) {
                // This screen stays on the back stack behind SetPwdActivity.
                startActivity(SetPwdActivity.class);
            } else {
                ToastUtils.showShort(getString(R.string.answer_is_error));
            }
        }
    }

    @Override
    public void initData() {
    }
}
