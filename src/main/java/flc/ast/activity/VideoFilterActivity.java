/*
 * Filter screen. A VideoView previews the clip, a horizontal list picks one filter expression in
 * ffmpeg syntax, and EpEditor renders the clip with it into a temp file. Rendering runs
 * asynchronously: progress updates the shared progress dialog, and on success both the preview and
 * the static videoPath switch to the output and isExperience turns on. Saving is allowed only
 * after that. It copies the rendered file to the public gallery and to myRecord in the background,
 * then opens HomeActivity. A self-reposting Handler task keeps the elapsed-time label current
 * while playing and is stopped on pause, completion and onStop.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.FileOperations;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Plays the video at videoPath, renders it with the chosen filter through EpEditor ("experience")
 * and saves the result to the gallery and myRecord, then returns home. Saving is refused until one
 * render has succeeded.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Must be set before this screen opens; a successful render replaces it with the rendered file.
     */
    public static String videoPath;
    private VideoFilterAdapter filterAdapter;
    /**
     * Index of the selected filter. It starts at 0, matching the entry created with select true.
     */
    private int oldPosition;
    /**
     * Duration used only for the total-time label. It stays 0 when videoPath is empty.
     */
    private long videoLength;
    /**
     * Created with the activity on the main thread, so the time task runs there and may touch
     * views.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by a successful render and never reset, so it gates the save button.
     */
    private boolean isExperience = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(v -> onBackPressed());
        mDataBinding.playIcon.setOnClickListener(this);
        mDataBinding.saveIcon.setOnClickListener(this);
        mDataBinding.experienceIcon.setOnClickListener(this);
        List<MyVideoFilterBean> list = new ArrayList<>();
        // The null filter marks the unfiltered entry, which filterVideo refuses with a toast. It
        // starts selected, in step with oldPosition = 0.
        list.add(new MyVideoFilterBean("原图", R.drawable.format_sel, R.drawable.format_not_sel, true, null));
        list.add(new MyVideoFilterBean("黑白", R.drawable.format_sel, R.drawable.format_not_sel, false, "hue=s=0"));
        list.add(new MyVideoFilterBean("怀旧", R.drawable.format_sel, R.drawable.format_not_sel, false,
                "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"));
        list.add(new MyVideoFilterBean("反色", R.drawable.format_sel, R.drawable.format_not_sel, false, "negate"));
        list.add(new MyVideoFilterBean("明亮", R.drawable.format_sel, R.drawable.format_not_sel, false, "eq=brightness=0.15"));
        list.add(new MyVideoFilterBean("模糊", R.drawable.format_sel, R.drawable.format_not_sel, false, "boxblur=4:1"));
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.filterList.setAdapter(filterAdapter);
        filterAdapter.setList(list);
        filterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Without a path, the player and labels stay unset and no completion listener is added.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.leftText.setText("00:00");
        mDataBinding.rightText.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to the 1 ms mark makes the view draw a first frame before play is pressed.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.leftText.setText("00:00");
                mDataBinding.playIcon.setImageResource(R.drawable.bf);
                // Rewinds to the first frame and stops the timer so the label stays at 00:00.
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old row is cleared before the new one is marked. Tapping the selected row clears and
        // then re-marks it, so exactly one entry stays selected.
        filterAdapter.getItem(oldPosition).setSelect(false);
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(oldPosition).setSelect(true);
        filterAdapter.notifyItemChanged(oldPosition);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoPlay:
                // Toggle: a playing video pauses, and otherwise playback starts together with the
                // time loop.
                if (mDataBinding.videoView.isPlaying()) {
                    pause();
                } else {
                    mDataBinding.playIcon.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoFilterExperience:
                filterVideo();
                break;
            case R.id.ivVideoFilterSave:
                // Refused until a render has succeeded in this screen instance.
                if (!isExperience) {
                    ToastUtils.showShort(getString(R.string.please_video_filter));
                    return;
                }
                // Pauses first so playback and the time loop stop while files are copied.
                pause();
                saveVideo();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback and the time loop when the screen leaves the foreground.
        pause();
    }

    private void filterVideo() {
        // The selected entry's filter, which is null for the unfiltered entry.
        String filter = filterAdapter.getItem(oldPosition).getFilter();
        if (filter == null) {
            ToastUtils.showShort(getString(R.string.please_sel_filter));
            return;
        }
        // Output goes to a fresh path under /myTemp with the mp4 unit string as its suffix.
        String out = FileUtil.generateFilePath("/myTemp", getString(R.string.unit_mp4));
        // The dialog opens at 0% before the render starts, and onProgress then rewrites its text.
        showDialog(getString(R.string.filter_ing) + "0%");
        // The input is the current videoPath, which after an earlier success is already the
        // rendered file, so repeated renders stack filters on top of one another.
        EpEditor.exec(new EpVideo(videoPath).addFilter(filter), new EpEditor.OutputOption(out), new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Posted with runOnUiThread because this touches views and the static path.
                runOnUiThread(() -> {
                    dismissDialog();
                    isExperience = true;
                    // From here on, both the preview and the save use the rendered file.
                    videoPath = out;
                    mDataBinding.videoView.setVideoPath(videoPath);
                    mDataBinding.videoView.seekTo(1);
                    ToastUtils.showShort(getString(R.string.filter_suc));
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    dismissDialog();
                    ToastUtils.showShort(getString(R.string.filter_def));
                });
            }

            @Override
            public void onProgress(float progress) {
                // showDialog posts to the main thread itself, so no runOnUiThread is needed here.
                // A progress of 0.5 shows 50%, and the cast truncates any fraction.
                showDialog(getString(R.string.filter_ing) + (int) (progress * 100) + "%");
            }
        });
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The gallery copy is made first, then a second copy into /myRecord that keeps the
                // source extension, such as .mp4.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                String destinationPath = FileUtil.generateFilePath("/myRecord", "." + FileOperations.getExtension(videoPath));
                FileOperations.copyFile(videoPath, destinationPath);
                // The emitted empty string only signals completion to accept.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_success);
                // Returns to the home screen once the save has finished.
                startActivity(HomeActivity.class);
            }
        });
    }

    /**
     * Shared by the play toggle, save and onStop. It resets the icon and ends the time loop.
     */
    private void pause() {
        mDataBinding.playIcon.setImageResource(R.drawable.bf);
        mDataBinding.videoView.pause();
        stopTime();
    }

    private void startTime() {
        // Uses post, not postDelayed, so the label updates at once. The task then reschedules
        // itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes any pending run, which ends the self-reposting loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.leftText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Reposts every 500 ms until stopTime removes it, so the label refreshes twice a
            // second.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(VideoFilterActivity activity, View view) {
        // Has the same effect as the back icon's lambda.
        activity.onBackPressed();
    }
}
