/*
 * Routes a view click to one of thirty handlers, chosen by the kind that each constructor overload
 * fixes. Kind 0 may retry a LoadMoreModule's load, and kinds 1 to 29 pass the stored activity or
 * fragment, with the clicked view, to that class's static handleClick. target is held as Object
 * and cast back in onClick; because both fields are final and only the constructors set them, each
 * kind always meets the type it expects.
 */
package app.loadmore;

import android.view.View;

import com.stark.more.about.DefAboutActivity;
import com.stark.ve.audio.ExtractAudioOperationFragment;
import com.stark.ve.compress.CompressOperationFragment;
import com.stark.ve.cut.CutOperationFragment;
import com.stark.ve.filter.FilterOperationFragment;
import com.stark.ve.format.FmtConvertOperationFragment;
import com.stark.ve.merge.MergeOperationFragment;
import com.stark.ve.reverse.ReverseOperationFragment;
import com.stark.ve.rotate.RotateOperationFragment;
import com.stark.ve.speed.SpeedOperationFragment;

import flc.ast.activity.DetailActivity;
import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.LocalPlayActivity;
import flc.ast.activity.PictureFormatActivity;
import flc.ast.activity.PriVideoActivity;
import flc.ast.activity.RecentFileActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.SearchResultActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.SetPwdActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.activity.VideoBgActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.activity.VideoGifActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpliceActivity;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * The activity, fragment or module given to the constructor, cast back to that type in
     * onClick.
     */
    public final Object target;
    /**
     * Ranges from 0 to 29, one value per constructor overload.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Clicks while Loading or after End do nothing, and retryLoadMore repeats its
                    // own check against Loading.
                    LoadMoreModule module = (LoadMoreModule) target;
                    LoadMoreStatus state = module.loadState;
                    // Only retry after a failed or completed load
                    if (state == LoadMoreStatus.Fail || state == LoadMoreStatus.Complete) {
                        module.retryLoadMore();
                    }
                    break;
                }
            case 1:
                DefAboutActivity.handleClick((DefAboutActivity) target, view);
                break;
            case 2:
                ExtractAudioOperationFragment.handleClick((ExtractAudioOperationFragment) target, view);
                break;
            case 3:
                CompressOperationFragment.handleClick((CompressOperationFragment) target, view);
                break;
            case 4:
                CutOperationFragment.handleClick((CutOperationFragment) target, view);
                break;
            case 5:
                FilterOperationFragment.handleClick((FilterOperationFragment) target, view);
                break;
            case 6:
                FmtConvertOperationFragment.handleClick((FmtConvertOperationFragment) target, view);
                break;
            case 7:
                MergeOperationFragment.handleClick((MergeOperationFragment) target, view);
                break;
            case 8:
                ReverseOperationFragment.handleClick((ReverseOperationFragment) target, view);
                break;
            case 9:
                RotateOperationFragment.handleClick((RotateOperationFragment) target, view);
                break;
            case 10:
                SpeedOperationFragment.handleClick((SpeedOperationFragment) target, view);
                break;
            case 11:
                DetailActivity.handleClick((DetailActivity) target, view);
                break;
            case 12:
                InputPwdActivity.handleClick((InputPwdActivity) target, view);
                break;
            case 13:
                LocalPlayActivity.handleClick((LocalPlayActivity) target, view);
                break;
            case 14:
                PictureFormatActivity.handleClick((PictureFormatActivity) target, view);
                break;
            case 15:
                PriVideoActivity.handleClick((PriVideoActivity) target, view);
                break;
            case 16:
                RecentFileActivity.handleClick((RecentFileActivity) target, view);
                break;
            case 17:
                RecordActivity.handleClick((RecordActivity) target, view);
                break;
            case 18:
                SearchActivity.handleClick((SearchActivity) target, view);
                break;
            case 19:
                SearchResultActivity.handleClick((SearchResultActivity) target, view);
                break;
            case 20:
                SelVideoActivity.handleClick((SelVideoActivity) target, view);
                break;
            case 21:
                SetPwdActivity.handleClick((SetPwdActivity) target, view);
                break;
            case 22:
                SettingActivity.handleClick((SettingActivity) target, view);
                break;
            case 23:
                VideoBgActivity.handleClick((VideoBgActivity) target, view);
                break;
            case 24:
                VideoCompressActivity.handleClick((VideoCompressActivity) target, view);
                break;
            case 25:
                VideoFilterActivity.handleClick((VideoFilterActivity) target, view);
                break;
            case 26:
                VideoFormatActivity.handleClick((VideoFormatActivity) target, view);
                break;
            case 27:
                VideoGifActivity.handleClick((VideoGifActivity) target, view);
                break;
            case 28:
                VideoRotateActivity.handleClick((VideoRotateActivity) target, view);
                break;
            default:
                // Reached only by kind 29, the highest value any constructor sets.
                VideoSpliceActivity.handleClick((VideoSpliceActivity) target, view);
                break;
        }
    }

    /**
     * Kind 0: a click retries this module's load when its state is Fail or Complete.
     */
    public ViewClickDispatcher(LoadMoreModule module) {
        this.kind = 0;
        this.target = module;
    }

    /**
     * Kind 1: a click goes to DefAboutActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(DefAboutActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    /**
     * Kind 2: a click goes to ExtractAudioOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(ExtractAudioOperationFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    /**
     * Kind 3: a click goes to CompressOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(CompressOperationFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    /**
     * Kind 4: a click goes to CutOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(CutOperationFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    /**
     * Kind 5: a click goes to FilterOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(FilterOperationFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    /**
     * Kind 6: a click goes to FmtConvertOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(FmtConvertOperationFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    /**
     * Kind 7: a click goes to MergeOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(MergeOperationFragment fragment) {
        this.kind = 7;
        this.target = fragment;
    }

    /**
     * Kind 8: a click goes to ReverseOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(ReverseOperationFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    /**
     * Kind 9: a click goes to RotateOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(RotateOperationFragment fragment) {
        this.kind = 9;
        this.target = fragment;
    }

    /**
     * Kind 10: a click goes to SpeedOperationFragment.handleClick along with the view.
     */
    public ViewClickDispatcher(SpeedOperationFragment fragment) {
        this.kind = 10;
        this.target = fragment;
    }

    /**
     * Kind 11: a click goes to DetailActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(DetailActivity activity) {
        this.kind = 11;
        this.target = activity;
    }

    /**
     * Kind 12: a click goes to InputPwdActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(InputPwdActivity activity) {
        this.kind = 12;
        this.target = activity;
    }

    /**
     * Kind 13: a click goes to LocalPlayActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(LocalPlayActivity activity) {
        this.kind = 13;
        this.target = activity;
    }

    /**
     * Kind 14: a click goes to PictureFormatActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(PictureFormatActivity activity) {
        this.kind = 14;
        this.target = activity;
    }

    /**
     * Kind 15: a click goes to PriVideoActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(PriVideoActivity activity) {
        this.kind = 15;
        this.target = activity;
    }

    /**
     * Kind 16: a click goes to RecentFileActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(RecentFileActivity activity) {
        this.kind = 16;
        this.target = activity;
    }

    /**
     * Kind 17: a click goes to RecordActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(RecordActivity activity) {
        this.kind = 17;
        this.target = activity;
    }

    /**
     * Kind 18: a click goes to SearchActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(SearchActivity activity) {
        this.kind = 18;
        this.target = activity;
    }

    /**
     * Kind 19: a click goes to SearchResultActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(SearchResultActivity activity) {
        this.kind = 19;
        this.target = activity;
    }

    /**
     * Kind 20: a click goes to SelVideoActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(SelVideoActivity activity) {
        this.kind = 20;
        this.target = activity;
    }

    /**
     * Kind 21: a click goes to SetPwdActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(SetPwdActivity activity) {
        this.kind = 21;
        this.target = activity;
    }

    /**
     * Kind 22: a click goes to SettingActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(SettingActivity activity) {
        this.kind = 22;
        this.target = activity;
    }

    /**
     * Kind 23: a click goes to VideoBgActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(VideoBgActivity activity) {
        this.kind = 23;
        this.target = activity;
    }

    /**
     * Kind 24: a click goes to VideoCompressActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(VideoCompressActivity activity) {
        this.kind = 24;
        this.target = activity;
    }

    /**
     * Kind 25: a click goes to VideoFilterActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(VideoFilterActivity activity) {
        this.kind = 25;
        this.target = activity;
    }

    /**
     * Kind 26: a click goes to VideoFormatActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(VideoFormatActivity activity) {
        this.kind = 26;
        this.target = activity;
    }

    /**
     * Kind 27: a click goes to VideoGifActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(VideoGifActivity activity) {
        this.kind = 27;
        this.target = activity;
    }

    /**
     * Kind 28: a click goes to VideoRotateActivity.handleClick along with the view.
     */
    public ViewClickDispatcher(VideoRotateActivity activity) {
        this.kind = 28;
        this.target = activity;
    }

    /**
     * Kind 29: a click falls to the default branch, which calls VideoSpliceActivity.handleClick
     * with the view.
     */
    public ViewClickDispatcher(VideoSpliceActivity activity) {
        this.kind = 29;
        this.target = activity;
    }
}
