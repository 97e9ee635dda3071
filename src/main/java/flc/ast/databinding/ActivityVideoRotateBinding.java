/*
 * Abstract binding for a video rotate screen. It exposes the player, four angle icons (flip, 90,
 * 180, 270), the play, back, experience and save icons, and the current and total time labels as
 * final fields. A generated subclass resolves each view from the inflated layout and hands it to
 * the constructor. Screen code attaches click handlers and updates time text through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the player and the angle and mirror icons of the rotate layout.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivRotate180;

  @NonNull
  public final ImageView ivRotate270;

  @NonNull
  public final ImageView ivRotate90;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoRotateExperience;

  @NonNull
  public final ImageView ivVideoRotateSave;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Assigns all eleven views once. The order is fixed, and ivRotate180 comes before ivRotate270
   * and ivRotate90, so a subclass must pass them in this sequence.
   */
  public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlip, ImageView ivRotate180, ImageView ivRotate270, ImageView ivRotate90,
      ImageView ivVideoPlay, ImageView ivBack, ImageView ivVideoRotateExperience,
      ImageView ivVideoRotateSave, TextView tvCurrentTime, TextView tvTotalTime,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlip = ivFlip;
    this.ivRotate180 = ivRotate180;
    this.ivRotate270 = ivRotate270;
    this.ivRotate90 = ivRotate90;
    this.ivVideoPlay = ivVideoPlay;
    this.ivBack = ivBack;
    this.ivVideoRotateExperience = ivVideoRotateExperience;
    this.ivVideoRotateSave = ivVideoRotateSave;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }
}
