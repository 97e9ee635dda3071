/*
 * Home screen that switches between two fragment pages stacked in one container and a tools scroll
 * view, and routes each tool entry to its screen. Both fragments are added once in initView with
 * browse hidden, and selectTab afterwards only toggles show and hide, so each page keeps its state
 * across tab changes. All video tools share SelVideoActivity: selVideo stores the tool code in
 * that class's static type before starting it, and that screen reads the code to decide where the
 * picked video goes. The other entries open their activities directly.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.activity.PictureFormatActivity;
import flc.ast.activity.RecentFileActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BrowseFragment;
import flc.ast.fragment.PlayFragment;

import gzxx.wegam.kwoo.R;

/**
 * Main screen: the tabs Play (PlayFragment), Browse (BrowseFragment) and Tools, whose entries open
 * the video tools through SelVideoActivity, the image/PDF screen, my works, recent files and
 * settings.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * The same two instances live for the whole activity and are shown or hidden, never recreated.
     */
    private final Fragment playFragment = new PlayFragment();
    private final Fragment browseFragment = new BrowseFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvTabPlay.setOnClickListener(this);
        mDataBinding.tvTabBrowse.setOnClickListener(this);
        mDataBinding.tvTabTools.setOnClickListener(this);
        mDataBinding.tvToolTailor.setOnClickListener(this);
        mDataBinding.tvToolSplice.setOnClickListener(this);
        mDataBinding.tvToolRotate.setOnClickListener(this);
        mDataBinding.tvToolCompress.setOnClickListener(this);
        mDataBinding.tvToolBg.setOnClickListener(this);
        mDataBinding.tvToolFilter.setOnClickListener(this);
        mDataBinding.tvToolFormat.setOnClickListener(this);
        mDataBinding.tvToolGif.setOnClickListener(this);
        mDataBinding.tvPictureFormat.setOnClickListener(this);
        mDataBinding.tvRecord.setOnClickListener(this);
        mDataBinding.tvRecentFile.setOnClickListener(this);
        mDataBinding.tvSetting.setOnClickListener(this);
        // commitNow runs the add synchronously, so both fragments are attached before selectTab
        // starts its own transaction just below.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, playFragment)
                .add(R.id.flContainer, browseFragment)
                .hide(browseFragment)
                .commitNow();
        // Play is the starting tab.
        selectTab(mDataBinding.tvTabPlay);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Switches on resource ids. Every id handled here was registered in initView with this
        // activity as listener.
        switch (v.getId()) {
            case R.id.tvTabPlay:
            case R.id.tvTabBrowse:
            case R.id.tvTabTools:
                // The three tab labels share one path. The clicked TextView itself tells selectTab
                // which page to show.
                selectTab((TextView) v);
                break;
            case R.id.tvToolTailor:
                selVideo(SelVideoActivity.TAILOR);
                break;
            case R.id.tvToolSplice:
                selVideo(SelVideoActivity.SPLICE);
                break;
            case R.id.tvToolRotate:
                selVideo(SelVideoActivity.ROTATE);
                break;
            case R.id.tvToolCompress:
                selVideo(SelVideoActivity.COMPRESS);
                break;
            case R.id.tvToolBg:
                selVideo(SelVideoActivity.BG);
                break;
            case R.id.tvToolFilter:
                selVideo(SelVideoActivity.FILTER);
                break;
            case R.id.tvToolFormat:
                selVideo(SelVideoActivity.FORMAT);
                break;
            case R.id.tvToolGif:
                selVideo(SelVideoActivity.GIF);
                break;
            case R.id.tvPictureFormat:
                startActivity(PictureFormatActivity.class);
                break;
            case R.id.tvRecord:
                startActivity(RecordActivity.class);
                break;
            case R.id.tvRecentFile:
                startActivity(RecentFileActivity.class);
                break;
            case R.id.tvSetting:
                startActivity(SettingActivity.class);
                break;
        }
    }

    private void selVideo(int type) {
        // Static hand-off that must be written before startActivity, because SelVideoActivity
        // reads type while it sets itself up.
        SelVideoActivity.type = type;
        startActivity(SelVideoActivity.class);
    }

    /** Shows the tab's page and marks its label. */
    private void selectTab(TextView tab) {
        // Tools is not a fragment. Choosing it hides the whole container and shows svTools,
        // leaving the fragments' own visibility as it was.
        boolean tools = tab == mDataBinding.tvTabTools;
        mDataBinding.flContainer.setVisibility(tools ? View.GONE : View.VISIBLE);
        mDataBinding.svTools.setVisibility(tools ? View.VISIBLE : View.GONE);
        if (!tools) {
            boolean play = tab == mDataBinding.tvTabPlay;
            // One fragment is shown and the other hidden. This only matters while flContainer is
            // visible.
            getSupportFragmentManager().beginTransaction()
                    .show(play ? playFragment : browseFragment)
                    .hide(play ? browseFragment : playFragment)
                    .commitNow();
        }
        // The chosen tab's label gets "#3977FF" and the other two get "#666666", whichever page
        // change happened above.
        for (TextView tv : new TextView[]{mDataBinding.tvTabPlay, mDataBinding.tvTabBrowse, mDataBinding.tvTabTools}) {
            tv.setTextColor(Color.parseColor(tv == tab ? "#3977FF" : "#666666"));
        }
    }
}
