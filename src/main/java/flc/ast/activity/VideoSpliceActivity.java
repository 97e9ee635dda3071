/*
 * Lets the user collect several videos, preview them in order, splice them into one file through
 * the shared processor, and save the result. The static listPath holds the clips in splice order
 * and feeds a horizontal list. The preview plays the clips one after another, moving the adapter's
 * highlight along and looping back to the first. Replacing, adding, deleting or moving a clip
 * rewrites listPath, then calls updateData and setPlayer, which restarts the preview at clip 0. A
 * successful splice stores its output in savePath, which the save button checks; saving copies
 * that file to public storage and "/myRecord" before opening the home screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.SpliceAdapter;
import flc.ast.databinding.ActivityVideoSpliceBinding;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * 视频拼接页面
 */
public class VideoSpliceActivity extends BaseAc<ActivityVideoSpliceBinding> {

    /**
     * Static, so the list survives across screens; its order is the order passed to the processor.
     */
    public static List<String> listPath = new ArrayList<>(); //视频路径集合
    private SpliceAdapter spliceAdapter;
    /**
     * Index of the clip being previewed; the same value is written to the adapter's
     * selectedPosition to mark that item.
     */
    private int playNum = 0; //播放位置
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_video_splice;
    }

    @Override
    public void initView() {
        //返回
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivVideoSpliceSave.setOnClickListener(this);
        mDataBinding.ivVideoSpliceExperience.setOnClickListener(this);
        //播放暂停
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        //添加
        mDataBinding.ivVideoSpliceAdd.setOnClickListener(this);
        // Horizontal, non-reversed layout, so index 0 is the leftmost clip.
        mDataBinding.rvSplice.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        spliceAdapter = new SpliceAdapter();
        mDataBinding.rvSplice.setAdapter(spliceAdapter);
        // Taps on these three child views reach onItemChildClick, keyed by their view ids.
        spliceAdapter.addChildClickViewIds(R.id.ivSpliceItemImg, R.id.ivSpliceItemExchange, R.id.ivSpliceItemDelete);
        spliceAdapter.setOnItemClickListener(this);
        spliceAdapter.setOnItemChildClickListener(this);
    }

    private void updateData() {
        // The adapter is given the static list itself each time, so it always reflects listPath
        // after a change.
        spliceAdapter.setList(listPath);
    }

    @Override
    public void initData() {
        // With no clips, nothing is shown and mHandler is never created.
        if (listPath.size() == 0) {
            return;
        }
        updateData();
        setPlayer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick changes the list; the picked path arrives in the "videoPath"
        // extra.
        if (resultCode == RESULT_OK) {
            String videoPath = data.getStringExtra("videoPath");
            if (requestCode == 1001) {
                // Request 1001 replaces the tapped clip in place, at selPosition.
                listPath.set(selPosition, videoPath);
            } else if (requestCode == 1002) {
                // Request 1002 inserts at the front, e.g. [a, b] plus c becomes [c, a, b].
                listPath.add(0, videoPath);
            }
            updateData();
            // Any list change restarts the preview from the first clip.
            setPlayer();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpliceAdd:
                Intent addVideo = new Intent(this, SelVideoActivity.class);
                addVideo.putExtra("Again", "Again");
                startActivityForResult(addVideo, 1002);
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
            case R.id.ivVideoSpliceExperience:
                // A splice needs at least two clips; fewer just shows a prompt.
                if (listPath.size() < 2) {
                    ToastUtils.showShort(getString(R.string.please_sel_two_video));
                    return;
                }
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                spliceVideo();
                break;
            case R.id.ivVideoSpliceSave:
                // savePath stays empty until a splice has succeeded, so saving is refused before
                // then.
                if (TextUtils.isEmpty(savePath)) {
                    ToastUtils.showShort(R.string.please_video_splice);
                } else {
                    if (mDataBinding.videoView.isPlaying()) {
                        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                        mDataBinding.videoView.pause();
                        stopTime();
                    }
                    saveVideo();
                }
                break;
        }
    }

    /**
     * Output of the last successful splice; saveVideo copies this file rather than any clip.
     */
    private String savePath = "";

    //视频拼接
    private void spliceVideo() {
        ((VideoCutProcessor) VideoProcessorHolder.processor).split(listPath, new CutCallback() {
            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.split_suc));
                savePath = outputPath;
                // The total label now shows the joined file's length instead of a single clip's.
                videoLength = MediaUtil.getDuration(outputPath);
                mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
                mDataBinding.videoView.setVideoPath(outputPath);
                mDataBinding.videoView.seekTo(1);
                // The spliced video plays once: at its end it goes back to its start instead of
                // moving on to a clip. Any change to the list brings back the clip preview.
                mDataBinding.videoView.setOnCompletionListener(mp -> {
                    mDataBinding.tvCurrentTime.setText("00:00");
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mp.seekTo(1);
                    stopTime();
                });
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onError(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.split_ing) + progress + "%");
            }
        });
    }

    //设置播放器
    private void setPlayer() {
        // Shared restart point for initData, picker results, deletes and swaps, so every list
        // change starts playback again at clip 0.
        mHandler = new Handler();
        playNum = 0;
        // The highlight is set before notifyDataSetChanged so the redraw marks the item being
        // played.
        spliceAdapter.selectedPosition = playNum;
        spliceAdapter.notifyDataSetChanged();
        // The total label shows only the current clip's length, not the sum of all clips.
        videoLength = MediaUtil.getDuration(listPath.get(0));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(listPath.get(0));
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Moves on to the next clip; e.g. with three clips, finishing clip 2 makes playNum
                // 3, which fails the check and calls setPlayer, so the preview loops from clip 0.
                playNum++;
                if (playNum < listPath.size()) {
                    spliceAdapter.selectedPosition = playNum;
                    spliceAdapter.notifyDataSetChanged();
                    videoLength = MediaUtil.getDuration(listPath.get(playNum));
                    mDataBinding.tvCurrentTime.setText("00:00");
                    mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));

                    mDataBinding.videoView.setVideoPath(listPath.get(playNum));
                    mDataBinding.videoView.seekTo(1);
                    // The time loop is not restarted here, since nothing stopped it when the
                    // previous clip ended.
                    mDataBinding.videoView.start();
                } else {
                    // Restarting through setPlayer also resets playNum to 0 and installs this same
                    // listener again.
                    setPlayer();
                }
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.icon_zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private Handler mHandler;
    /**
     * Reposts itself every 500 ms, showing the current clip's position, until stopTime removes it.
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
     * Waits 1000 ms behind the saving dialog, then copies savePath in the background to public
     * storage and to a generated "/myRecord" path with the same extension. Once the background
     * step emits, it shows a toast and opens the home screen.
     */
    private void saveVideo() {
        showDialog(getString(R.string.saving));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        String destinationPath = FileUtil.generateFilePath("/myRecord", "." + FileOperations.getExtension(savePath));
                        FileOperations.copyFile(savePath, destinationPath);
                        // The empty string only signals completion; accept ignores its value.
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
     * Index of the clip whose thumbnail was tapped; the 1001 result overwrites this entry.
     */
    private int selPosition = 0;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivSpliceItemImg:
                selPosition = position;
                Intent reSelVideo = new Intent(this, SelVideoActivity.class);
                reSelVideo.putExtra("Again", "Again");
                startActivityForResult(reSelVideo, 1001);
                break;
            case R.id.ivSpliceItemDelete:
                // At least one clip must remain, because setPlayer reads listPath.get(0).
                if (listPath.size() <= 1) {
                    ToastUtils.showShort(getString(R.string.just_have_one));
                    return;
                }
                listPath.remove(position);
                updateData();
                setPlayer();
                break;
            case R.id.ivSpliceItemExchange:
                // The first clip has no left neighbour, so tapping its exchange icon does nothing.
                if (position == 0) {
                    return;
                }
                // Swaps with the clip to the left, e.g. tapping position 2 in [a, b, c] gives [a,
                // c, b].
                Collections.swap(listPath, position - 1, position);
                updateData();
                setPlayer();
                break;
        }
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(VideoSpliceActivity activity, View view) {
        activity.onBackPressed();
    }
}
