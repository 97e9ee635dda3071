/*
 * Declares the video-background screen's nine view references, among them the VideoView, the
 * StkRecycleView colorList and the two TextViews, as public final fields assigned once in the
 * constructor. A subclass fills them from positional arguments, so any reordering of the
 * parameters must be matched in that caller.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView experienceIcon;

  @NonNull
  public final StkRecycleView colorList;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout videoBgLayout;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameter order differs from field order: videoBgLayout arrives fifth and colorList sixth, and
   * ActivityVideoBgBindingImpl passes bindings[3] and bindings[8] in those places.
   */
  public ActivityVideoBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView experienceIcon, ImageView saveIcon, ImageView playIcon,
      RelativeLayout videoBgLayout, StkRecycleView colorList, TextView leftText, TextView rightText,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.experienceIcon = experienceIcon;
    this.saveIcon = saveIcon;
    this.playIcon = playIcon;
    this.videoBgLayout = videoBgLayout;
    this.colorList = colorList;
    this.leftText = leftText;
    this.rightText = rightText;
    this.videoView = videoView;
  }
}
