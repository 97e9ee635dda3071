/*
 * Plays a video whose path a caller puts in the static videoPath, reads its width, height and
 * bitrate, and lets two seek bars pick percentages of them. The experience click passes the scaled
 * values to the shared VideoCutProcessor. On success the output path replaces videoPath and starts
 * playing, which unlocks saving. Saving copies the current file to public storage and to
 * /myRecord, then opens HomeActivity. Playback, the completion reset and the 500 ms elapsed-time
 * timer work as they do in the background-colour screen. The Handler is created in setPlayer,
 * which initData reaches only when a path is set.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoCompressBinding;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import videoholder.VideoProcessorHolder;

import videoapi.VideoProcessor;
import videoapi.CutCallback;

import util.FileOperations;

import videoimpl.VideoCutProcessor;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoCompressActivity extends BaseAc<ActivityVideoCompressBinding> {

    /**
     * Static and set by the caller; a successful compression overwrites it, so saving copies the
     * compressed file and a second compression starts from the result of the first.
     */
    public static String videoPath;
    private String sizeStr;
    /**
     * Read from the source metadata in initData; they stay 0 when no metadata is returned.
     */
    private int width, height, bitrate;
    private long size;
    private long videoLength;
    private Handler mHandler;
    /**
     * Set only in onSuccess of a compression; the save click checks it.
     */
    private boolean isExperience = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_compress;
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(v -> onBackPressed());
        mDataBinding.playIcon.setOnClickListener(this);
        mDataBinding.saveIcon.setOnClickListener(this);
        mDataBinding.experienceIcon.setOnClickListener(this);

        // The labels are set here from each bar's starting progress, because the listeners only
        // run when progress changes.
        mDataBinding.widthText.setText(mDataBinding.widthSeekBar.getProgress() + getString(R.string.unit_percent));
        mDataBinding.bitrateText.setText(mDataBinding.bitrateSeekBar.getProgress() + getString(R.string.unit_percent));

        mDataBinding.widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDataBinding.widthText.setText(progress + getString(R.string.unit_percent));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.bitrateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDataBinding.bitrateText.setText(progress + getString(R.string.unit_percent));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The shared processor held in VideoProcessorHolder is cast to VideoCutProcessor to reach cut.
     * onProgress receives a whole percentage that is shown in the dialog; onSuccess gets the
     * output path.
     */
    private void videoCompress(int width,int height,int bitrate) {
        VideoProcessor videoProcessor = VideoProcessorHolder.processor;
        ((VideoCutProcessor) videoProcessor).cut(videoPath,width,height,bitrate, new CutCallback() {
            @Override
            public void onFailure(String message) {
                ToastUtils.showShort(getString(R.string.video_compress_def));
                dismissDialog();
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.video_compress_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String videoUrl) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.video_compress_suc));
                isExperience = true;
                // Replacing the static path here makes later saves, and any later compression, use
                // the compressed output.
                videoPath = videoUrl;
                mDataBinding.playIcon.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }
        });
    }

    /**
     * The dialog appears at once and the copy starts after 1000 ms. Two copies are made, one
     * through FileP2pUtil to public storage and one to a generated /myRecord path that keeps the
     * source extension. The emitted value reaches accept, which closes the dialog and moves to
     * HomeActivity.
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
     * Pauses, shows the play icon and stops the label timer while the screen is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.playIcon.setImageResource(R.drawable.bf);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * Creates the Handler that the timer uses and resets both labels. The completion listener
     * rewinds to the first frame and stops the timer.
     */
    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.totalTimeText.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.totalTimeText.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.playIcon.setImageResource(R.drawable.bf);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.playIcon.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Shows getCurrentPosition (in milliseconds) formatted by TimeUtil.getMmss, and reposts itself
     * every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };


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
            // Playback is paused first so the timer is not running during compression.
            case R.id.ivVideoCompressExperience:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playIcon.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                // Height is scaled by the width bar too, which keeps the aspect ratio. With
                // 1920×1080 at 50% and a 4000000 bitrate at 25%, cut gets 960, 540 and 1000000.
                // Multiplying before dividing keeps the integer result close, so 1921*50/100 gives
                // 960.
                videoCompress(width*mDataBinding.widthSeekBar.getProgress()/100,height*mDataBinding.widthSeekBar.getProgress()/100, bitrate*mDataBinding.bitrateSeekBar.getProgress()/100);
                break;
            case R.id.ivVideoCompressSave:
                // With nothing compressed there is no new file, so only a toast is shown.
                if (!isExperience) {
                    ToastUtils.showShort(getString(R.string.please_compress_video));
                    return;
                }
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
        // Without a path nothing is set up, including the Handler that the timer uses.
        if (TextUtils.isEmpty(videoPath)) return;
        videoLength = MediaUtil.getDuration(videoPath);
        // When this returns null, width, height and bitrate keep their default 0, so every scaled
        // value passed to cut is 0.
        MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(videoPath);
        if (info != null) {
            width = info.getWidth();
            height = info.getHeight();
            bitrate = info.getBitrate();
        }
        setPlayer();
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(VideoCompressActivity activity, View view) {
        activity.onBackPressed();
    }
}
