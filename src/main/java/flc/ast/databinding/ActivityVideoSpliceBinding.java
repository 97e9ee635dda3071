/*
 * Abstract binding for a video splice screen. It exposes the player, the play, add, back,
 * experience and save icons, a StkRecycleView listing the clips, and the current and total time
 * labels as final fields. A subclass locates each view in the inflated layout and passes it to the
 * constructor. Screen code then drives playback and the clip list through these references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the player and the clip strip of the splice layout.
 */
public abstract class ActivityVideoSpliceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoSpliceAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoSpliceExperience;

  @NonNull
  public final ImageView ivVideoSpliceSave;

  @NonNull
  public final StkRecycleView rvSplice;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Stores the nine views once. The first three arguments go to ViewDataBinding, and the views
   * must follow this parameter order.
   */
  public ActivityVideoSpliceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoPlay, ImageView ivVideoSpliceAdd, ImageView ivBack,
      ImageView ivVideoSpliceExperience, ImageView ivVideoSpliceSave, StkRecycleView rvSplice,
      TextView tvCurrentTime, TextView tvTotalTime, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoSpliceAdd = ivVideoSpliceAdd;
    this.ivBack = ivBack;
    this.ivVideoSpliceExperience = ivVideoSpliceExperience;
    this.ivVideoSpliceSave = ivVideoSpliceSave;
    this.rvSplice = rvSplice;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
