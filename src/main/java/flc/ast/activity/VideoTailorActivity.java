/*
 * Plays the video at the static videoPath, lets the user choose a crop frame preset from a
 * horizontal list, crops the video through the shared VideoProcessorHolder processor, then replays
 * and saves the result. The preset list moves the CutView margins, and the crop button turns the
 * CutView selection into source-pixel bounds using the size recorded in onPrepared. A successful
 * crop points videoPath at the output file and sets isExperience, which saving requires. A
 * handler-posted runnable refreshes the elapsed-time label every 500 ms between startTime and
 * stopTime.
 */
package flc.ast.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityVideoTailorBinding;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import videoapi.CutCallback;

import util.FileOperations;

import videoimpl.VideoCutProcessor;

import videoholder.VideoProcessorHolder;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.CutView;

public class VideoTailorActivity extends BaseAc<ActivityVideoTailorBinding> implements MediaPlayer.OnPreparedListener {

    /**
     * Static, so it keeps its value across instances; after a successful crop it holds the cropped
     * output path, which saving then copies.
     */
    public static String videoPath;
    private CutAdapter cutAdapter;
    private long videoLength;
    private Handler mHandler;
    /**
     * Becomes true only in the crop success callback; the save button refuses to run while it is
     * false.
     */
    private boolean isExperience = false;
    /**
     * Index of the selected preset; it starts at 0 to match the first bean, which is built already
     * selected.
     */
    private int oldPosition = 0;
    /**
     * Source video pixel size, left at -1 until onPrepared fills them from the MediaPlayer.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;


    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoTailorBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.videoView.setOnPreparedListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoTailorSave.setOnClickListener(this);
        mDataBinding.ivVideoTailorExperience.setOnClickListener(this);
        mDataBinding.rvVideoTailorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cutAdapter = new CutAdapter();
        mDataBinding.rvVideoTailorList.setAdapter(cutAdapter);
        cutAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // With no path the method returns before setPlayer, so mHandler stays null and the preset
        // list stays empty.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // getRight() minus getWidth() equals getLeft(), so the right margin mirrors the
                // left and the bottom mirrors the top; this keeps the crop frame over the video
                // after each relayout.
                mDataBinding.cutView.setMargin(mDataBinding.videoView.getLeft(),
                    mDataBinding.videoView.getTop(),
                    mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth(),
                    mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight());
            }
        });
        // The float is the frame's width-to-height ratio for the labelled presets (3:4 gives 0.75,
        // 16:9 gives about 1.78); only the first starts selected.
        List<MyCutBean> data = new ArrayList<>();
        data.add(new MyCutBean(getString(R.string.cut_text1), R.drawable.ybl_1, R.drawable.ybl, -1f, true));
        data.add(new MyCutBean(getString(R.string.cut_text2), R.drawable.zy, R.drawable.kj_4, 1f, false));
        data.add(new MyCutBean("1:1", R.drawable.cj1, R.drawable.kj_5, 1f, false));
        data.add(new MyCutBean("3:4", R.drawable.cj2, R.drawable.kj_6, 0.75f, false));
        data.add(new MyCutBean("16:9", R.drawable.cj3, R.drawable.kj_7, 16 / 9f, false));
        cutAdapter.setList(data);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The icon, playback and timer change together, so the elapsed-time label only ticks while
        // the video plays.
        if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.ivVideoTailorExperience) {
            cutVideo();
        } else if (id == R.id.ivVideoTailorSave) {
            if (!isExperience) {
                ToastUtils.showShort(getString(R.string.please_cut_video));
                return;
            }
            // Playback and the timer are stopped before the save dialog appears.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                mDataBinding.videoView.pause();
                stopTime();
            }
            saveVideo();
        }
    }

    /**
     * Runs for each newly prepared path, including the cropped output, so the stored size always
     * belongs to the file currently loaded.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // 获取视频的原始宽度
        mVideoOriWidth = player.getVideoWidth();
        Log.e("TAG", "onPrepared: " + mVideoOriWidth);
        mVideoOriHeight = player.getVideoHeight();
    }

    /**
     * Divides the CutView selection by the control size to get fractions, then scales by the
     * source size. Example: control 500x400, selection {50,40,300,240}, video 1000x800 gives
     * fractions 0.1,0.1,0.6,0.6, so x 100, y 80, width 500, height 400; the int casts truncate.
     * The Rect's right and bottom fields carry width and height, not edges.
     */
    private Rect getCropValueInfo() {
        CutView cutView = mDataBinding.cutView;

        float[] cutArr = cutView.getCutArr();
        float vl = cutArr[0];
        float vt = cutArr[1];
        float vr = cutArr[2];
        float vb = cutArr[3];

        int controlWidth = cutView.getRectWidth();
        int controlHeight = cutView.getRectHeight();

        float left = vl / controlWidth;
        float top = vt / controlHeight;
        float right = vr / controlWidth;
        float bottom = vb / controlHeight;
        int realLeft = (int) (left * mVideoOriWidth);
        int realTop = (int) (top * mVideoOriHeight);
        int realCropWidth = (int) ((right - left) * mVideoOriWidth);
        int realCropHeight = (int) ((bottom - top) * mVideoOriHeight);
        return new Rect(realLeft, realTop, realCropWidth, realCropHeight);
    }

    private void cutVideo() {
        Rect cropValueInfo = getCropValueInfo();
        ((VideoCutProcessor) VideoProcessorHolder.processor).cropVideo(videoPath, cropValueInfo.right, cropValueInfo.bottom, cropValueInfo.left, cropValueInfo.top, new CutCallback() {
            @Override
            public void onSuccess(String outPutFilePath) {
                dismissDialog();
                ToastUtils.showShort(R.string.cut_suc);
                isExperience = true;//经修剪过视频

                // Replacing videoPath makes later saves copy the cropped file; playback restarts
                // from 1 ms with the timer running.
                videoPath = outPutFilePath;
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailure(String error) {
                dismissDialog();
                ToastUtils.showShort(R.string.cut_def);
            }

            @Override
            public void onProgress(int progress) {
                // Each progress report shows the dialog again with the current percentage in its
                // text.
                showDialog(getString(R.string.cut_ing) + progress + "%");
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous row is cleared before the new one is set, so clicking the already selected
        // row leaves it selected.
        cutAdapter.getItem(oldPosition).setSelect(false);
        cutAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cutAdapter.getItem(position).setSelect(true);
        cutAdapter.notifyItemChanged(position);
        // Only the CutView margins change here; the stored ratio in the bean is not read.
        setView(position);
    }

    private void saveVideo() {
        showDialog(getString(R.string.saving));
        // Work begins one second after the saving dialog appears; the copying then runs in
        // RxUtil's background callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        //复制到相册
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        String destinationPath = FileUtil.generateFilePath("/myRecord", "." + FileOperations.getFileExtension(videoPath));
                        FileOperations.copyFile(videoPath, destinationPath);
                        // The emitted empty string only signals completion so accept can close the
                        // dialog and open HomeActivity.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_success);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    //设置视频播放器
    private void setPlayer() {
        // Created here, so startTime and stopTime have a handler only after a path was loaded.
        mHandler = new Handler();
        mDataBinding.tvVideoLeftText.setText("00:00");
        mDataBinding.tvVideoRightText.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoLeftText.setText("00:00");
                mDataBinding.tvVideoRightText.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    //布局改变
    private void setView(int position) {
        // Position 0 has no case and keeps these VideoView-derived margins; positions 1 to 4 use
        // fixed pixel margins.
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        switch (position) {
            case 1:
                top = 120;
                bottom = 120;
                left = 120;
                right = 120;
                break;
            //1:1
            case 2:
                top = 100;
                bottom = 100;
                left = 100;
                right = 100;
                break;
            //3:4
            case 3:
                top = 100;
                bottom = 100;
                left = 120;
                right = 120;
                break;
            //16:9
            case 4:
                top = 120;
                bottom = 120;
                left = 100;
                right = 100;
                break;
        }
        mDataBinding.cutView.setMargin(left, top, right, bottom);
    }

    private void startTime() {
        // Guards the case where initData returned early and setPlayer never ran.
        if (mHandler == null) {
            return;
        }
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        if (mHandler == null) {
            return;
        }
        // removeCallbacks drops every pending post of the runnable, which ends its
        // self-rescheduling chain.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Each run shows the current position and posts itself again 500 ms later, so it repeats until
     * stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoLeftText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses playback and the timer, and resets the icon to play.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
