/*
 * Holds the video-filter screen's eight view references, among them the VideoView, the
 * StkRecycleView filterList and the play and save icons, as public final fields set once in the
 * constructor. The values arrive by position from ActivityVideoFilterBindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView experienceIcon;

  @NonNull
  public final StkRecycleView filterList;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final VideoView videoView;

  /**
   * Argument order is not field order: filterList is the fifth parameter, which the subclass fills
   * with bindings[7] (rvVideoFilterList).
   */
  public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView experienceIcon, ImageView saveIcon, ImageView playIcon,
      StkRecycleView filterList, TextView leftText, TextView rightText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.experienceIcon = experienceIcon;
    this.saveIcon = saveIcon;
    this.playIcon = playIcon;
    this.filterList = filterList;
    this.leftText = leftText;
    this.rightText = rightText;
    this.videoView = videoView;
  }
}
