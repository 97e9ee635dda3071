/*
 * Video picker shared by every video tool, whose mode initView decides once. With the "Again"
 * extra, a tap returns the path and finishes. Otherwise, for SPLICE, taps toggle checks collected
 * in listSel and the confirm button passes them on. For any other type, a tap opens that tool
 * directly. The list is loaded off the main thread by MediaScanner and shown, or replaced by the
 * empty-state image. Paths reach the tool screens through their static fields, written just before
 * each startActivity.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivitySelVideoBinding;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaScanner;

import stark.common.basic.utils.RxUtil;

/**
 * Picks a device video. With the extra "Again" it returns the path as the result extra
 * "videoPath"; otherwise it hands the video to the tool chosen in type (the splice tool takes two
 * or more, checked and then confirmed).
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Tool codes that HomeActivity stores in type. openTool maps each one to its screen.
     */
    public static final int TAILOR = 0;
    public static final int SPLICE = 1;
    public static final int ROTATE = 2;
    public static final int COMPRESS = 3;
    public static final int BG = 4;
    public static final int FILTER = 5;
    public static final int FORMAT = 6;
    public static final int GIF = 7;
    /**
     * The tool the picked video goes to; set before the screen starts.
     */
    public static int type;

    private SelVideoAdapter videoAdapter;
    private boolean isAgain;
    /**
     * Paths of the checked videos in tap order, which is the order VideoSpliceActivity receives.
     */
    private List<String> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvConfirm.setOnClickListener(this);
        // The extra must equal "Again" exactly. Any other value, or none, means normal mode.
        isAgain = "Again".equals(getIntent().getStringExtra("Again"));
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        // Edit mode is used only for splicing outside Again mode, and the confirm button is
        // visible only then.
        videoAdapter.editMode = !isAgain && type == SPLICE;
        mDataBinding.tvConfirm.setVisibility(videoAdapter.editMode ? View.VISIBLE : View.GONE);
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs in the background. The list it emits reaches accept, which updates the
                // views.
                emitter.onNext(MediaScanner.queryVideos(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                videoAdapter.setList(list);
                // An empty result hides the grid and shows ivNoData instead.
                mDataBinding.rvVideo.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                mDataBinding.ivNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity item = videoAdapter.getItem(position);
        // Again mode is tested first. initView never turns on edit mode together with it.
        if (isAgain) {
            setResult(RESULT_OK, new Intent().putExtra("videoPath", item.getPath()));
            finish();
        } else if (videoAdapter.editMode) {
            // Flips the entity's own flag so the adapter can redraw it, then mirrors the change in
            // listSel. For example, tapping A, B, then A again leaves listSel = [B].
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                listSel.add(item.getPath());
            } else {
                listSel.remove(item.getPath());
            }
            // Redraws only the tapped cell.
            videoAdapter.notifyItemChanged(position);
        } else {
            openTool(item.getPath());
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // Splicing needs at least two videos. With one or none, only a toast is shown.
            if (listSel.size() < 2) {
                ToastUtils.showShort(getString(R.string.please_sel_two_video));
                return;
            }
            // Cleared first so a path list left over from an earlier splice is not merged in.
            VideoSpliceActivity.listPath.clear();
            VideoSpliceActivity.listPath.addAll(listSel);
            startActivity(VideoSpliceActivity.class);
        }
    }

    private void openTool(String path) {
        // SPLICE has no case because that type always runs in edit mode or Again mode, and both
        // are handled before openTool is reached.
        switch (type) {
            case TAILOR:
                VideoTailorActivity.videoPath = path;
                startActivity(VideoTailorActivity.class);
                break;
            case ROTATE:
                VideoRotateActivity.videoPath = path;
                startActivity(VideoRotateActivity.class);
                break;
            case COMPRESS:
                VideoCompressActivity.videoPath = path;
                startActivity(VideoCompressActivity.class);
                break;
            case BG:
                VideoBgActivity.videoPath = path;
                startActivity(VideoBgActivity.class);
                break;
            case FILTER:
                VideoFilterActivity.videoPath = path;
                startActivity(VideoFilterActivity.class);
                break;
            case FORMAT:
                // The FORMAT and GIF screens take the path through a field named sVideoPath rather
                // than videoPath.
                VideoFormatActivity.sVideoPath = path;
                startActivity(VideoFormatActivity.class);
                break;
            case GIF:
                VideoGifActivity.sVideoPath = path;
                startActivity(VideoGifActivity.class);
                break;
        }
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(SelVideoActivity activity, View view) {
        activity.onBackPressed();
    }
}
