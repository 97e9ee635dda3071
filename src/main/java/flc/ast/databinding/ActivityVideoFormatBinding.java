/*
 * Abstract binding for a video format screen. It exposes the VideoView, a RecyclerView of choices,
 * and paired icon and text rows for name, resolution, code and frame as final fields. A subclass
 * resolves each view from the inflated layout and passes it to the constructor. Screen code then
 * fills the text rows and attaches adapters and click handlers through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the player, the format list and the name, resolution, bitrate and frame-rate rows of the format layout.
 */
public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivResolution;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoFormatSave;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final VideoView vvVideo;

  /**
   * Stores each of the fourteen views once. The first three arguments go straight to
   * ViewDataBinding, and the views must arrive in the declared order, seven ImageViews first.
   */
  public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCode, ImageView ivFrame, ImageView ivName, ImageView ivPlay,
      ImageView ivResolution, ImageView ivBack, ImageView ivVideoFormatSave, RecyclerView rvList,
      TextView tvCode, TextView tvTime, TextView tvFrame, TextView tvVideoName,
      TextView tvResolution, VideoView vvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.ivFrame = ivFrame;
    this.ivName = ivName;
    this.ivPlay = ivPlay;
    this.ivResolution = ivResolution;
    this.ivBack = ivBack;
    this.ivVideoFormatSave = ivVideoFormatSave;
    this.rvList = rvList;
    this.tvCode = tvCode;
    this.tvTime = tvTime;
    this.tvFrame = tvFrame;
    this.tvVideoName = tvVideoName;
    this.tvResolution = tvResolution;
    this.vvVideo = vvVideo;
  }
}
