/*
 * Abstract binding for a video crop screen. It exposes a CutView for picking the region, the
 * player, the play, back, experience and save icons, a RecyclerView of presets, and left and right
 * text labels as final fields. A subclass resolves each view from the inflated layout and passes
 * it to the constructor. Screen code then works with the crop region and presets through these
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.CutView;

/**
 * Holds the crop view, player and preset list of the crop layout.
 */
public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
  @NonNull
  public final CutView cutView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoTailorBack;

  @NonNull
  public final ImageView ivVideoTailorExperience;

  @NonNull
  public final ImageView ivVideoTailorSave;

  @NonNull
  public final RecyclerView rvVideoTailorList;

  @NonNull
  public final TextView tvVideoLeftText;

  @NonNull
  public final TextView tvVideoRightText;

  @NonNull
  public final VideoView videoView;

  /**
   * Assigns the nine views once. The first three arguments go to ViewDataBinding unchanged, and
   * cutView must be the first view argument.
   */
  public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CutView cutView, ImageView ivVideoPlay, ImageView ivVideoTailorBack,
      ImageView ivVideoTailorExperience, ImageView ivVideoTailorSave, RecyclerView rvVideoTailorList,
      TextView tvVideoLeftText, TextView tvVideoRightText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutView = cutView;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoTailorBack = ivVideoTailorBack;
    this.ivVideoTailorExperience = ivVideoTailorExperience;
    this.ivVideoTailorSave = ivVideoTailorSave;
    this.rvVideoTailorList = rvVideoTailorList;
    this.tvVideoLeftText = tvVideoLeftText;
    this.tvVideoRightText = tvVideoRightText;
    this.videoView = videoView;
  }
}
