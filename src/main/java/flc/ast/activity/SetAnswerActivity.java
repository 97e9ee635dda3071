/*
 * Final step of password setup: reads a security question and answer, then writes them through
 * SPUtil together with the static password left by SetPwdActivity and the isHavePassword flag, and
 * opens HomeActivity. Nothing is stored until both fields are non-empty.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivitySetAnswerBinding;

import gzxx.wegam.kwoo.R;

import stark.common.basic.utils.SPUtil;

/**
 * 设置答案界面
 */
public class SetAnswerActivity extends BaseAc<ActivitySetAnswerBinding> {

    private String question;
    private String answer;
    /**
     * Set by SetPwdActivity after the two entries match, and read here only when saving.
     */
    public static String password;

    @Override
    public int onCreate() {
        return R.layout.activity_set_answer;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivCancel.setOnClickListener(view -> onBackPressed());
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivConfirm) {
            question = mDataBinding.etQuestion.getText().toString();
            answer = mDataBinding.etAnswer.getText().toString();
            // The question is checked before the answer, so at most one toast appears per tap.
            if (TextUtils.isEmpty(question)) {
                ToastUtils.showShort(getString(R.string.please_input_question));
            } else if (TextUtils.isEmpty(answer)) {
                ToastUtils.showShort(getString(R.string.please_input_answer));
            } else {
                SPUtil.putString(mContext, "myPassword", password);
                SPUtil.putString(mContext, "myAnswer", answer);
                SPUtil.putString(mContext, "myProblem", question);
                // The flag is written after the password, answer and question have been stored.
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                ToastUtils.showShort(getString(R.string.password_set_suc));
                startActivity(HomeActivity.class);
            }
        }
    }
}
