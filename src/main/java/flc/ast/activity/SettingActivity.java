/*
 * Settings screen whose only entry opens the library's DefAboutActivity. The back arrow and
 * handleClick both end in onBackPressed.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.more.about.DefAboutActivity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySettingBinding;

import gzxx.wegam.kwoo.R;

/**
 * Settings: leads to the about screen.
 */
public class SettingActivity extends BaseAc<ActivitySettingBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvAbout.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Only tvAbout is registered with this activity as listener, and any other id falls
        // through with no action.
        if (v.getId() == R.id.tvAbout) {
            startActivity(DefAboutActivity.class);
        }
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(SettingActivity activity, View view) {
        activity.onBackPressed();
    }
}
