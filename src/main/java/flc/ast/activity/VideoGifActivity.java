/*
 * Turns the video at sVideoPath into a GIF. Two IndicatorSeekBars pick a frame interval and a
 * playback speed from string arrays, and their values are stored in mFrame and mSpeed. While the
 * choices are made, the video plays with the same play/pause toggle and the same 500 ms
 * elapsed/total label loop as the format screen, and it starts automatically on every resume. save
 * sends the view-derived size and both values to VideoProcessorProvider.toGif and shows progress.
 * On success it publishes the GIF, copies it into /myRecentFile and shows a success dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoGifBinding;
import flc.ast.dialog.ConvertSucDialog;

import gzxx.wegam.kwoo.R;

import provider.VideoProcessorProvider;

import videoapi.CutCallback;

import util.DateUtil;
import util.FileOperations;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

/**
 * sVideoPath must be set before launch, because initView reads it at once.
 */
public class VideoGifActivity extends BaseAc<ActivityVideoGifBinding> {

    public static String sVideoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_video_gif;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivVideoGifSave.setOnClickListener(this);

        mHandler = new Handler();
        mDataBinding.tvTime.setText("00:00/" + DateUtil.format(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
        mDataBinding.vvVideo.setVideoPath(sVideoPath);
        mDataBinding.vvVideo.seekTo(1);
        mDataBinding.vvVideo.setOnCompletionListener(mp -> {
            mDataBinding.tvTime.setText(DateUtil.format(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)) + "/" + DateUtil.format(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
            mDataBinding.ivPlay.setSelected(false);
            mp.seekTo(1);
            stopTime();
        });

        /**
         * 提取帧间隔
         */
        String[] labels = getResources().getStringArray(R.array.ve_extract_frame_interval);
        // Turns the seek bar progress into a tick index: progress/max*(ticks-1). For example,
        // progress 50 of max 100 with 5 ticks gives 0.5*4=2, so labels[2]. The array needs at
        // least as many entries as the bar has ticks.
        int index = (int) (mDataBinding.sbExtractFrameInterval.getProgress() * 1.0f / mDataBinding.sbExtractFrameInterval.getMax() * (mDataBinding.sbExtractFrameInterval.getTickCount() - 1));
        updateFrame(labels[index]);
        mDataBinding.sbExtractFrameInterval.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // thumbPosition is the tick index, so it picks from the same array that the
                // initial index used.
                String label = labels[seekParams.thumbPosition];
                updateFrame(label);
            }
        });

        /**
         * 播放速度
         */
        String[] speedLabels = getResources().getStringArray(R.array.ve_play_speed);
        // Reuses the same index formula for the speed bar and its labels.
        index = (int) (mDataBinding.sbPlaySpeed.getProgress() * 1.0f / mDataBinding.sbPlaySpeed.getMax() * (mDataBinding.sbPlaySpeed.getTickCount() - 1));
        updateSpeed(speedLabels[index]);
        mDataBinding.sbPlaySpeed.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                String label = speedLabels[seekParams.thumbPosition];
                updateSpeed(label);
            }
        });

    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts playback and the time loop every time the screen resumes, including when it first
        // appears.
        mDataBinding.ivPlay.setSelected(true);
        mDataBinding.vvVideo.seekTo(1);
        mDataBinding.vvVideo.start();
        startTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending time update so the loop stops when the screen is destroyed.
        stopTime();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlay:
                if (mDataBinding.vvVideo.isPlaying()) {
                    mDataBinding.ivPlay.setSelected(false);
                    mDataBinding.vvVideo.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setSelected(true);
                    mDataBinding.vvVideo.start();
                    startTime();
                }
                break;
            case R.id.ivVideoGifSave:
                save();
                break;
        }
    }

    private void save() {
        int w = mDataBinding.vvVideo.getWidth();
        int h = mDataBinding.vvVideo.getHeight();

        // Halves both sides when the area is above 720*720=518,400. For example, a 1080x608 view
        // has an area of 656,640 and becomes 540x304, while a 700x700 view is kept as it is.
        if (w * h > 720 * 720) {
            w /= 2;
            h /= 2;
        }

        // Shows 0% before toGif reports its first progress.
        showDialog(getString(R.string.ve_handle_percent_format, "0%"));
        VideoProcessorProvider.instance.toGif(sVideoPath, w, h, mFrame, mSpeed, new CutCallback() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.save_success));
                // The result is published as an image, not a video.
                FileP2pUtil.copyPrivateImgToPublic(mContext, path);
                // Copies the GIF into /myRecentFile under a generated name with the same
                // extension.
                FileOperations.copy(path, FileUtil.generateFilePath("/myRecentFile", "." + FileOperations.getExtension(path)));
                showSucDialog();
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.ve_handle_percent_format, percent + "%"));
            }

            @Override
            public void onFailure(String errInfo) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.ve_covert_gif_fail_tip));
            }
        });
    }

    private Dialog mySelAlbumDialog;
    private Dialog myAddAlbumDialog;
    private EditText dialogAdd;

    private Handler mHandler;

    /**
     * 开始时间
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * 停止时间
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * 更新时间
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        // Reposts every 500 ms until stopTime removes it, and updates the label only while the
        // video plays.
        @Override
        public void run() {
            if (mDataBinding.vvVideo.isPlaying()) {
                mDataBinding.tvTime.setText(DateUtil.format(mDataBinding.vvVideo.getCurrentPosition(), getString(R.string.duration_style)) + "/" + DateUtil.format(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
            }
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    private void showSucDialog() {
        ConvertSucDialog dialog = new ConvertSucDialog(mContext);
        dialog.show();
    }

    /**
     * Defaults that apply only until initView passes the initial seek bar labels to updateFrame
     * and updateSpeed.
     */
    private int mFrame = 10;
    private float mSpeed = 1;

    /**
     * The label is shown even when it does not parse. In that case mFrame keeps its previous
     * value.
     */
    private void updateFrame(String frameIntervalStr) {
        mDataBinding.tvFrameInterval.setText(getString(R.string.ve_frame_format, frameIntervalStr));
        try {
            mFrame = Integer.parseInt(frameIntervalStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A label that does not parse leaves mSpeed at its previous value. No speed text is shown on
     * screen.
     */
    private void updateSpeed(String speedStr) {
        try {
            mSpeed = Float.parseFloat(speedStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(VideoGifActivity activity, View view) {
        // Ignores the view and behaves like the back arrow set in initView.
        activity.onBackPressed();
    }
}
