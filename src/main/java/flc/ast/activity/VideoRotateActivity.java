/*
 * Shows a chosen video, lets the user pick a rotation of 90, 180 or 270 degrees with an optional
 * flip, and runs the rotation through the shared video processor. A successful rotation replaces
 * the preview with the output file. Saving then copies that output to public storage and into a
 * "/myRecord" file. The static videoPath is both the input and, after each rotation, the result.
 * The isExperience flag gates saving until a rotation has succeeded. The time label is refreshed
 * by a self-reposting Runnable on mHandler, which only setPlayer creates, so the play, pause and
 * stop paths rely on setPlayer having run first.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoRotateBinding;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import videoholder.VideoProcessorHolder;

import videoapi.CutCallback;

import util.FileOperations;

import videoimpl.VideoCutProcessor;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 视频旋转页面
 */
public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Static, so it outlives this screen; initData reads it and each successful rotation
     * overwrites it with the output path.
     */
    public static String videoPath; //选择的视频路径
    /**
     * Duration from MediaUtil, formatted by TimeUtil.getMmss for the "/total" label; it is read
     * once from the source and not re-read after rotation.
     */
    private long videoLength;

    /**
     * Becomes true only in the rotation success callback; the save button checks it.
     */
    private boolean isExperience = false; //是否体验过
    private boolean isFlip; //是否翻转

    /**
     * Starts at 90, so a rotation run before any angle is tapped uses 90 degrees.
     */
    private int angle = 90; //角度

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initView() {
        //返回
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        // The experience button starts the rotation itself and does not just preview.
        mDataBinding.ivVideoRotateExperience.setOnClickListener(this);
        //播放暂停
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoRotateSave.setOnClickListener(this);
        mDataBinding.ivRotate90.setOnClickListener(this);
        mDataBinding.ivRotate180.setOnClickListener(this);
        mDataBinding.ivRotate270.setOnClickListener(this);
        mDataBinding.ivFlip.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path, neither duration nor player is set up, and mHandler stays unset.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivRotate90:
                // Resetting every icon first keeps exactly one angle highlighted, since the tapped
                // one is set right after.
                clearSelection();
                angle = 90;
                mDataBinding.ivRotate90.setImageResource(R.drawable.xz90);
                break;
            case R.id.ivRotate180:
                clearSelection();
                angle = 180;
                mDataBinding.ivRotate180.setImageResource(R.drawable.xz180a);
                break;
            case R.id.ivRotate270:
                clearSelection();
                angle = 270;
                mDataBinding.ivRotate270.setImageResource(R.drawable.xz270a);
                break;
            case R.id.ivFlip:
                // Flip toggles on its own (an angle tap turns it off) and is sent to the processor
                // together with the chosen angle.
                if (isFlip) {
                    isFlip = false;
                    mDataBinding.ivFlip.setImageResource(R.drawable.jx);
                } else {
                    isFlip = true;
                    mDataBinding.ivFlip.setImageResource(R.drawable.jxa);
                }
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoRotateExperience:
                // Playback is paused and the time loop stopped before the processor starts working
                // on the file.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                rotateVideo();
                break;
            case R.id.ivVideoRotateSave:
                // Until a rotation has succeeded, videoPath still names the unrotated source, so
                // saving is refused with a prompt.
                if (!isExperience) {
                    ToastUtils.showShort(getString(R.string.please_rotate_video));
                    return;
                }
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                saveVideo();
                break;
        }
    }

    /**
     * Puts the three angle icons and the flip icon back to their unselected images, and turns flip
     * off, before the tapped angle is highlighted.
     */
    private void clearSelection() {
        mDataBinding.ivRotate90.setImageResource(R.drawable.xz_90a);
        mDataBinding.ivRotate180.setImageResource(R.drawable.xz180);
        mDataBinding.ivRotate270.setImageResource(R.drawable.xz270);
        mDataBinding.ivFlip.setImageResource(R.drawable.jx);
        isFlip = false;
    }

    //设置播放器
    private void setPlayer() {
        // A fresh Handler is made here; startTime and stopTime post to and remove from whichever
        // one this call created.
        mHandler = new Handler();
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms rather than 0 shows the first frame in the view before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private Handler mHandler;
    /**
     * Reposts itself every 500 ms, so it keeps running until stopTime removes it from mHandler.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            //循环调用
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // post runs the first update at once; the 500 ms delay only applies to later runs.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        // Pausing and removing the time loop here keeps the label updates from running while the
        // screen is hidden.
        super.onStop();
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.pause();
        stopTime();
    }

    /**
     * Hands the current path, angle and flip flag to the shared processor, cast to
     * VideoCutProcessor. Success swaps the preview to the output, and the next rotation takes that
     * output as its input.
     */
    private void rotateVideo() {
        ((VideoCutProcessor) VideoProcessorHolder.processor).rotate(videoPath, angle, isFlip, new CutCallback() {
            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                isExperience = true;
                // From here on, both a further rotation and saving work on the rotated file
                // instead of the source.
                videoPath = outputPath;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onError(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_def);
            }

            @Override
            public void onProgress(int progress) {
                // Called repeatedly, so the dialog text is refreshed with each percentage, e.g.
                // the rotating string followed by "45%".
                showDialog(getString(R.string.rotate_ing) + progress + "%");
            }
        });
    }

    /**
     * Shows the saving dialog and waits 1000 ms on the main thread before the copy work starts. It
     * then copies in the background through RxUtil and goes to the home screen once the background
     * step emits.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The file is copied twice: once through FileP2pUtil into public storage,
                        // and once to a generated path under "/myRecord".
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // The dot is added here, so the generated name ends in "." followed by
                        // whatever getExtension returns for the current file.
                        String destinationPath = FileUtil.generateFilePath("/myRecord", "." + FileOperations.getExtension(videoPath));
                        FileOperations.copyFile(videoPath, destinationPath);
                        // The emitted empty string only signals completion; accept does not use
                        // its value.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String outputPath) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(VideoRotateActivity activity, View view) {
        activity.onBackPressed();
    }
}
