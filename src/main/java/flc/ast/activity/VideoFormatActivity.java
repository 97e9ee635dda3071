/*
 * Previews the video at sVideoPath with a play/pause toggle and an elapsed/total time label, and
 * lets the user pick an output container, file name, resolution, bitrate and frame rate. Each
 * choice is kept as its label string in a field, set by the adapter click, the rename dialog or a
 * FormatDialog listener. startConvert checks the fields, then getFbl, getMl and getFormat turn the
 * labels into a size scale, a bitrate and a suffix for VideoProcessorProvider.compress. On
 * success, saveVideo copies the result into /myTemp, renames it, publishes it and copies it into
 * /myRecentFile. initData fills formatAdapter, which initView creates, so initView must run first.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFormatAdapter;
import flc.ast.bean.FormatBean;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.ConvertSucDialog;
import flc.ast.dialog.FormatDialog;
import flc.ast.dialog.RenameDialog;

import gzxx.wegam.kwoo.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import provider.VideoProcessorProvider;

import videoapi.CutCallback;

import util.DateUtil;
import util.FileOperations;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Converts the video at sVideoPath to a chosen container and frame rate, scaling frame size and
 * bitrate by the picked labels. sVideoPath must be set before launch, since initView and initData
 * read it straight away.
 */
public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    public static String sVideoPath;
    /**
     * 输出格式
     */
    private String mSelFormat = "mp4";
    /**
     * 视频名称
     */
    public String mNewName = "";
    /**
     * 分辨率
     */
    private String mSelFbl = "1080p（推荐）";
    /**
     * 码率
     */
    private String mSelMl = "2000kb/s（推荐）";
    /**
     * 帧率
     */
    private String mSelZl = "30帧/秒（推荐）";

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());

        mHandler = new Handler();
        // Shows 00:00 as the elapsed part until the time loop starts; the total is the source
        // duration formatted with the duration_style pattern.
        mDataBinding.tvTime.setText("00:00/" + DateUtil.format(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
        mDataBinding.vvVideo.setVideoPath(sVideoPath);
        // Seeking to 1 ms makes the view show a frame before playback starts, instead of an empty
        // area.
        mDataBinding.vvVideo.seekTo(1);
        // At the end of playback the label shows total/total and the play icon is reset. Playback
        // rewinds to 1 ms, and the time loop is stopped so it does not keep reposting while
        // nothing plays.
        mDataBinding.vvVideo.setOnCompletionListener(mp -> {
            mDataBinding.tvTime.setText(DateUtil.format(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)) + "/" + DateUtil.format(MediaUtil.getDuration(sVideoPath), getString(R.string.duration_style)));
            mDataBinding.ivPlay.setSelected(false);
            mp.seekTo(1);
            stopTime();
        });
        // Every view registered here is routed to onClickCallback by its id.
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivVideoFormatSave.setOnClickListener(this);
        mDataBinding.ivName.setOnClickListener(this);
        mDataBinding.ivCode.setOnClickListener(this);
        mDataBinding.ivFrame.setOnClickListener(this);
        mDataBinding.ivResolution.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        formatAdapter = new VideoFormatAdapter();
        mDataBinding.rvList.setAdapter(formatAdapter);
        formatAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The default name is the source file name without its extension; the rename dialog can
        // replace it.
        mNewName = FileOperations.getFileNameWithoutExtension(sVideoPath);
        mDataBinding.tvVideoName.setText(mNewName);
        mDataBinding.tvResolution.setText(mSelFbl);
        mDataBinding.tvCode.setText(mSelMl);
        mDataBinding.tvFrame.setText(mSelZl);
        // The source bitrate loads in the background. getMl multiplies it, so a conversion started
        // before the result arrives, or when the metadata is null, uses 0.
        getCodeRate();
        // Only the mp4 entry starts selected, which matches the mSelFormat default and the initial
        // oldPosition of 0.
        List<FormatBean> list = new ArrayList<>();
        list.add(new FormatBean("mp4", true));
        list.add(new FormatBean("avi", false));
        list.add(new FormatBean("mkv", false));
        list.add(new FormatBean("mov", false));
        list.add(new FormatBean("3gp", false));
        formatAdapter.setList(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks again when the screen returns so the preview shows a frame.
        mDataBinding.vvVideo.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending time update so the loop does not run after the screen is destroyed.
        stopTime();
        // mNewPath is set only after a save completes. Deleting it removes the renamed /myTemp
        // copy that saveVideo made.
        if (!TextUtils.isEmpty(mNewPath)) {
            FileOperations.delete(mNewPath);
        }
    }

    private FormatDialog resolutionDialog;
    private FormatDialog codeDialog;
    private FormatDialog frameDialog;

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // The selected state of the icon follows playback, and the time loop runs only while
            // the video plays.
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
            case R.id.ivVideoFormatSave:
                startConvert();
                break;
            case R.id.ivName:
                showRenameDialog();
                break;
            case R.id.ivResolution:
                showResolutionDialog();
                break;
            case R.id.ivCode:
                showCodeDialog();
                break;
            case R.id.ivFrame:
                showFrameDialog();
                break;
        }
    }

    /**
     * Checks the choices in a fixed order and shows a toast for the first empty one. Every field
     * starts non-empty, so a check fails only if the rename dialog or a format dialog hands back
     * an empty value.
     */
    private void startConvert() {
        if (TextUtils.isEmpty(mSelFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
            return;
        }
        if (TextUtils.isEmpty(mNewName)) {
            ToastUtils.showShort(R.string.please_input_file_name);
            return;
        }
        if (TextUtils.isEmpty(mSelFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
            return;
        }
        if (TextUtils.isEmpty(mSelZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
            return;
        }
        if (TextUtils.isEmpty(mSelMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
            return;
        }
        // Disables the save button to block a second conversion. Both compress callbacks, success
        // and failure, enable it again.
        mDataBinding.ivVideoFormatSave.setEnabled(false);
        compressVideo(getFbl(), getMl(), getFormat());
    }

    /**
     * The output size comes from the VideoView's on-screen size, not from the source resolution.
     * For example, a 1080x608 view at 0.8 gives 864x486, because 608*0.8=486.4 is truncated by the
     * int cast.
     */
    private void compressVideo(float scale, int videoBitrate, String suffix) {
        int w = (int) (mDataBinding.vvVideo.getWidth() * scale);
        int h = (int) (mDataBinding.vvVideo.getHeight() * scale);
        // The frame rate is the text before "帧" in the label, so "30帧/秒（推荐）" gives 30. A label
        // that does not start with digits before 帧 makes parseInt throw.
        VideoProcessorProvider.instance.compress(sVideoPath, w, h, videoBitrate, Integer.parseInt(mSelZl.split("帧")[0]), suffix, new CutCallback() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                mDataBinding.ivVideoFormatSave.setEnabled(true);
                saveVideo(path, suffix);
            }

            @Override
            public void onProgress(int percent) {
                // Each progress call shows the loading dialog again with the new percent.
                showDialog(getString(R.string.conv_ing) + percent + "%");
            }

            @Override
            public void onFailure(String errInfo) {
                dismissDialog();
                mDataBinding.ivVideoFormatSave.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }
        });
    }

    private String mNewPath;

    /**
     * The copy runs in doBackground. The rename, publishing and dialogs run in accept with the
     * copied path.
     */
    private void saveVideo(String path, String suffix) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String outPutPath = FileUtil.generateFilePath("/myTemp", suffix);
                FileOperations.copy(path, outPutPath);
                emitter.onNext(outPutPath);
            }

            @Override
            public void accept(String outPutPath) {
                dismissDialog();

                // Give the copied file the name chosen by the user
                String newFileName = mNewName + suffix;
                File rawFile = FileOperations.toFile(outPutPath);
                // The rename only runs when the copy exists, the new name is not blank, it differs
                // from the generated name and no file with that name already exists. In every
                // other case the generated name is kept. For example, when a second conversion
                // uses the same name, the earlier file still exists and blocks the rename.
                if (rawFile != null && rawFile.exists() && !StringUtils.isSpace(newFileName)) {
                    if (!newFileName.equals(rawFile.getName())) {
                        File newFile = new File(rawFile.getParent() + File.separator + newFileName);
                        if (!newFile.exists() && rawFile.renameTo(newFile)) {
                            outPutPath = newFile.getPath();
                        }
                    }
                }
                // The copy's path, under the chosen name only when the rename ran; onDestroy
                // deletes this path.
                mNewPath = outPutPath;
                ToastUtils.showShort(getString(R.string.convert_success));
                // Publishes the final file to shared storage under whichever name it ended up
                // with.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, mNewPath);
                mDataBinding.ivVideoFormatSave.setEnabled(true);
                // Copies the file into /myRecentFile under a generated name with the same
                // extension.
                FileOperations.copy(mNewPath, FileUtil.generateFilePath("/myRecentFile", "." + FileOperations.getExtension(mNewPath)));
                showSucDialog();
            }
        });
    }

    /**
     * Maps the selected list label to its VideoFormat suffix. A label not listed here falls back
     * to the MP4 suffix.
     */
    private String getFormat() {
        String format = VideoFormat.MP4.getSuffix();
        if (mSelFormat.equals("mp4")) {
            format = VideoFormat.MP4.getSuffix();
        } else if (mSelFormat.equals("avi")) {
            format = VideoFormat.AVI.getSuffix();
        } else if (mSelFormat.equals("mkv")) {
            format = VideoFormat.MKV.getSuffix();
        } else if (mSelFormat.equals("3gp")) {
            format = VideoFormat.THREE_GP.getSuffix();
        } else if (mSelFormat.equals("mov")) {
            format = VideoFormat.MOV.getSuffix();
        }
        return format;
    }

    /**
     * Turns the resolution label into a factor for the view size. A label not listed here keeps a
     * factor of 1, the same as 2k.
     */
    private float getFbl() {
        float scale = 1;
        if (mSelFbl.equals("2k")) {
            scale = 1;
        } else if (mSelFbl.equals("1080p（推荐）")) {
            scale = 0.8f;
        } else if (mSelFbl.equals("720p")) {
            scale = 0.6f;
        } else if (mSelFbl.equals("540p")) {
            scale = 0.5f;
        } else if (mSelFbl.equals("480p")) {
            scale = 0.4f;
        }
        return scale;
    }

    /**
     * The labels act only as fractions of the source bitrate, not as absolute rates. For example,
     * a source bitrate of 5,000,000 with "1500kb/s" gives 3,000,000. A label not listed here keeps
     * the full bitrate.
     */
    private int getMl() {
        float scale = 1;
        if (mSelMl.equals("250kb/s")) {
            scale = 0.2f;
        } else if (mSelMl.equals("1000kb/s")) {
            scale = 0.4f;
        } else if (mSelMl.equals("1500kb/s")) {
            scale = 0.6f;
        } else if (mSelMl.equals("2000kb/s（推荐）")) {
            scale = 0.8f;
        } else if (mSelMl.equals("3000kb/s")) {
            scale = 1f;
        }
        return (int) (mOriVideoBitrate * scale);
    }

    /**
     * A new rename dialog is built on every click, while the three FormatDialog fields are built
     * once and reused.
     */
    private void showRenameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                mNewName = name;
                mDataBinding.tvVideoName.setText(mNewName);
            }
        });
        renameDialog.show();
    }

    private void showResolutionDialog() {
        // Each FormatDialog is built once, and the listener is replaced on every show. setType(1),
        // 2 and 3 pick the option set for the resolution, bitrate and frame-rate dialogs.
        if (resolutionDialog == null) {
            resolutionDialog = new FormatDialog(mContext);
        }
        resolutionDialog.setType(1);
        resolutionDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onFormatSelected(String format) {
                mDataBinding.tvResolution.setText(format);
                mSelFbl = format;
            }
        });
        resolutionDialog.show();
    }

    private void showCodeDialog() {
        if (codeDialog == null) {
            codeDialog = new FormatDialog(mContext);
        }
        codeDialog.setType(2);
        codeDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onFormatSelected(String format) {
                mDataBinding.tvCode.setText(format);
                mSelMl = format;
            }
        });
        codeDialog.show();
    }

    private void showFrameDialog() {
        if (frameDialog == null) {
            frameDialog = new FormatDialog(mContext);
        }
        frameDialog.setType(3);
        frameDialog.setListener(new FormatDialog.FormatSelectListener() {
            @Override
            public void onFormatSelected(String format) {
                mDataBinding.tvFrame.setText(format);
                mSelZl = format;
            }
        });
        frameDialog.show();
    }

    private VideoFormatAdapter formatAdapter;
    /**
     * The index of the selected format entry. It starts at 0, the mp4 entry selected in initData.
     */
    private int oldPosition;

    /**
     * Clears the previous selection before marking the new one. Clicking the entry that is already
     * selected clears it and then sets it again, so exactly one entry stays selected.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        formatAdapter.getItem(oldPosition).setSelect(false);
        formatAdapter.getItem(position).setSelect(true);
        formatAdapter.notifyDataSetChanged();
        oldPosition = position;
        //输出格式
        mSelFormat = formatAdapter.getItem(oldPosition).getName();
    }

    private Handler mHandler;

    /**
     * 开始时间
     */
    private void startTime() {
        // Posts the update at once. Each run then reposts itself.
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * 停止时间
     */
    private void stopTime() {
        // Cancels the pending repost, which is the only thing that ends the loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * 更新时间
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        // Reposts itself every 500 ms whether or not the video plays, and updates the label only
        // while it plays.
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

    private int mOriVideoBitrate;

    /**
     * Reads the metadata off the main thread. A null result leaves mOriVideoBitrate unchanged.
     */
    private void getCodeRate() {
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(sVideoPath));
            }

            @Override
            public void accept(MediaMetadataInfo info) {
                if (info != null) {
                    mOriVideoBitrate = info.getBitrate();
                }
            }
        });
    }

    /**
     * The back button's click, as app.loadmore.ViewClickDispatcher calls it.
     */
    public static void handleClick(VideoFormatActivity activity, View view) {
        // Ignores the view and behaves like the back arrow set in initView.
        activity.onBackPressed();
    }
}
