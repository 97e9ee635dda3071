/*
 * Passcode entry screen in front of PriVideoActivity. It loads the stored passcode, checks that it
 * is all digits and hands it to PasscodeView as the passcode to match. When the view calls
 * onComplete, it opens PriVideoActivity. The forgot link leads to ForgetPwdActivity.
 */
package flc.ast.activity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityInputPwdBinding;
import flc.ast.view.PasscodeView;

import gzxx.wegam.kwoo.R;

import stark.common.basic.utils.SPUtil;

public class InputPwdActivity extends BaseAc<ActivityInputPwdBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_input_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvForget.setOnClickListener(v -> startActivity(ForgetPwdActivity.class));
        // Defaults to an empty string when no passcode is stored; the digit check then passes
        // trivially.
        String password = SPUtil.getString(mContext, "myPassword", "");
        PasscodeView passcodeView = mDataBinding.passcodeView;
        // The stored passcode may only consist of digits.
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c < '0' || c > '9') {
                // A stored passcode containing any non-digit makes initView throw, so the screen
                // fails to open.
                throw new RuntimeException("must be number digit");
            }
        }
        passcodeView.localPasscode = password;
        passcodeView.passcodeType = 1;
        mDataBinding.passcodeView.listener = new PasscodeView.OnInputListener() {
            @Override
            public void onComplete() {
                // The input is cleared before leaving. finish() removes this screen, so going back
                // from PriVideoActivity does not return here.
                mDataBinding.passcodeView.resetInput();
                startActivity(PriVideoActivity.class);
                finish();
            }

            @Override
            public void onInput(String inputString) {

            }
        };
        mDataBinding.passcodeView.setMyClickListener(new PasscodeView.OnMyClickListener() {
            @Override
            public void onSubmit() {

            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(InputPwdActivity activity, android.view.View view) {
        activity.onBackPressed();
    }
}
