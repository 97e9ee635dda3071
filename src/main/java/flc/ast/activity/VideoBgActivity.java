/*
 * Shows a video whose file path a caller puts in the static videoPath, lets the user pick one of
 * eight solid background colours from a one-row grid, and has EpEditor render the video onto an
 * 800×1080 canvas of that colour in a temporary file. When rendering succeeds, that output
 * replaces videoPath, starts playing and unlocks saving. Saving copies the current videoPath into
 * public storage and into /myRecord, then opens HomeActivity. A shared Handler and a
 * self-reposting Runnable refresh the elapsed-time label every 500 ms while playback runs.
 * initData must reach setPlayer before any start or stop of that timer, because the Handler is
 * created there.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.databinding.ActivityVideoBgBinding;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import util.FileOperations;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoBgActivity extends BaseAc<ActivityVideoBgBinding> {

    /**
     * Filled once in initData and given to the adapter, so list indexes and adapter positions are
     * the same.
     */
    private List<ColorBean> listColor = new ArrayList<>();
    private ColorAdapter colorAdapter;

    /**
     * Static, so the caller sets it before launching and it outlives the instance; a successful
     * render overwrites it, which is how saving picks up the edited file instead of the source.
     */
    public static String videoPath;
    private long videoLength;
    /**
     * Created only in setPlayer; startTime and stopTime post and remove the timer task on it.
     */
    private Handler mHandler;
    /**
     * A "#RRGGBB" string, used both by Color.parseColor for the on-screen preview and by
     * insertBgColor for the render.
     */
    private String bgColor = "";
    /**
     * Index of the highlighted swatch; its initial 0 matches the first ColorBean, which is the
     * only one created selected.
     */
    private int oldPosition;
    /**
     * Set only after a successful render; the save click checks it.
     */
    boolean isExperience = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_bg;
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(v -> onBackPressed());
        mDataBinding.playIcon.setOnClickListener(this);
        mDataBinding.saveIcon.setOnClickListener(this);
        mDataBinding.experienceIcon.setOnClickListener(this);
    }

    private void backgroundVideo() {
        // The output goes to a generated path under /myTemp with the extension from unit_mp4, and
        // the listener keeps that path so the success task can switch playback to it.
        String temp = FileUtil.generateFilePath("/myTemp", getString(R.string.unit_mp4));
        EpEditor.insertBgColor(videoPath,800,1080, bgColor, temp, new BgEditorListener(VideoBgActivity.this, temp));
    }

    //对视频编辑的操作
    public static class BgEditorListener implements OnEditorListener {
        private final VideoBgActivity activity;
        private final String path;

        public BgEditorListener(VideoBgActivity activity, String path) {
            this.activity = activity;
            this.path = path;
        }

        //编辑视频成功，直接观看视频
        @Override
        public void onSuccess() {
            activity.runOnUiThread(new SuccessTask(this));
        }

        @Override
        public void onFailure() {
            activity.runOnUiThread(new FailureTask(this));
        }

        @Override
        public void onProgress(float progress) {
            // progress arrives as a fraction, so 0.425 becomes 42.5 before it is formatted with
            // the pattern from unit_num1 and shown after the add_bg_ing text.
            DecimalFormat decimalFormat = new DecimalFormat(activity.getString(R.string.unit_num1));
            String p = decimalFormat.format(progress * 100);
            String content = activity.getString(R.string.add_bg_ing) + p + "%";
            activity.showDialog(content);
        }
    }

    /**
     * Switches the screen to the rendered file: closes the progress dialog, unlocks saving, points
     * the static path at the output and starts playing it with the pause icon and timer.
     */
    private static class SuccessTask implements Runnable {
        private final BgEditorListener listener;

        public SuccessTask(BgEditorListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.dismissDialog();
            listener.activity.isExperience = true;
            // Must come before setVideoPath on the next line, which reads the static field rather
            // than listener.path.
            VideoBgActivity.videoPath = listener.path;
            listener.activity.mDataBinding.videoView.setVideoPath(videoPath);
            // Seeking to 1 ms makes the view show the first frame.
            listener.activity.mDataBinding.videoView.seekTo(1);
            listener.activity.mDataBinding.playIcon.setImageResource(R.drawable.icon_zt);
            listener.activity.mDataBinding.videoView.start();
            listener.activity.startTime();
            ToastUtils.showShort(listener.activity.getString(R.string.add_bg_suc));
        }
    }

    /**
     * Only closes the dialog and shows the failure toast; videoPath and isExperience keep their
     * earlier values, so an earlier successful render can still be saved.
     */
    private static class FailureTask implements Runnable {
        private final BgEditorListener listener;

        public FailureTask(BgEditorListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.dismissDialog();
            ToastUtils.showShort(R.string.add_bg_def);
        }
    }

    /**
     * The dialog is shown at once and the copy begins 1000 ms later. Two copies are made:
     * FileP2pUtil puts one in public storage, and a second goes to a generated /myRecord path that
     * keeps the source extension. The single empty value that is emitted reaches accept, which
     * closes the dialog and moves to HomeActivity.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        String extension = FileOperations.getExtension(videoPath);
                        String destinationPath = FileUtil.generateFilePath("/myRecord",
                                "."+extension);
                        FileOperations.copyFile(videoPath, destinationPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(Object o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Pausing here and resetting the icon to play means the user resumes by hand; removing the
     * timer task stops label updates while the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.playIcon.setImageResource(R.drawable.bf);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * Both time labels are reset, and a completion listener is added that rewinds to the first
     * frame and stops the timer, so the next play starts from the beginning.
     */
    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.leftText.setText("00:00");
        mDataBinding.rightText.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.leftText.setText("00:00");
                mDataBinding.rightText.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.playIcon.setImageResource(R.drawable.bf);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.playIcon.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * post runs the task at once; it then keeps itself going.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes any pending repost, which ends the 500 ms loop.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * getCurrentPosition gives milliseconds, which TimeUtil.getMmss formats; at 75000 ms the label
     * shows the value for 1:15. The task reposts itself every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.leftText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * The old swatch is cleared and the new one marked, with both rows refreshed. Tapping the
     * selected swatch clears it and then marks it again, so it stays selected. The preview
     * background shows the colour at once; the video is re-rendered only on the experience click.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        bgColor = colorAdapter.getItem(position).getColor();
        colorAdapter.getItem(oldPosition).setSelect(false);
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(oldPosition).setSelect(true);
        colorAdapter.notifyItemChanged(oldPosition);
        mDataBinding.videoBgLayout.setBackgroundColor(Color.parseColor(bgColor));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playIcon.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playIcon.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoBgExperience:
                backgroundVideo();
                break;
            case R.id.ivVideoBgSave:
                // Without a successful render there is nothing edited to save, so only a toast is
                // shown.
                if (!isExperience) {
                    ToastUtils.showShort(getString(R.string.please_video_background));
                    return;
                }
                // Playback is paused so the timer is not running while the file is copied.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playIcon.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                saveVideo();
                break;
        }
    }

    @Override
    public void initData() {
        // Without a path nothing is set up: no player, Handler or colour list.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();

        // Eight swatches; only the first, black, starts selected, in line with oldPosition being
        // 0.
        listColor.add(new ColorBean(R.drawable.icon_ys3, R.drawable.kj_14, "#000000", true));
        listColor.add(new ColorBean(R.drawable.kj_20, R.drawable.ys, "#FFA1A1", false));
        listColor.add(new ColorBean(R.drawable.hs_2, R.drawable.kj_15, "#FFF18C", false));
        listColor.add(new ColorBean(R.drawable.ls_3, R.drawable.kj_16, "#87FF7D", false));
        listColor.add(new ColorBean(R.drawable.dl_4, R.drawable.kj_17, "#AAFFE6", false));
        listColor.add(new ColorBean(R.drawable.ls_5, R.drawable.kj_18, "#8CA8FF", false));
        listColor.add(new ColorBean(R.drawable.zs_6, R.drawable.kj_19, "#E4A6FF", false));
        listColor.add(new ColorBean(R.drawable.hs_7, R.drawable.kj_21, "#FF6F9E", false));
        // Eight columns fit all eight swatches in one row.
        mDataBinding.colorList.setLayoutManager(new GridLayoutManager(mContext, 8));
        colorAdapter = new ColorAdapter();
        mDataBinding.colorList.setAdapter(colorAdapter);
        colorAdapter.setList(listColor);
        // The default colour is the first swatch, so a render with no tap uses black.
        bgColor = listColor.get(0).getColor();
        mDataBinding.videoBgLayout.setBackgroundColor(Color.parseColor(bgColor));
        colorAdapter.setOnItemClickListener(this);
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(VideoBgActivity activity, View view) {
        activity.onBackPressed();
    }
}
