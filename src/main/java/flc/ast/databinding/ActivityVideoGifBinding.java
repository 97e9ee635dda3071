/*
 * Abstract binding for a video-to-GIF screen. It exposes the player, the play, back and save
 * icons, two IndicatorSeekBar controls with their value labels, a time label and a
 * StkEvent1Container as final fields. A subclass finds each view in the inflated layout and passes
 * it to the constructor. Screen code then reads slider positions and writes labels only through
 * these references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the player and the frame-interval and speed bars of the GIF layout.
 */
public abstract class ActivityVideoGifBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final IndicatorSeekBar sbExtractFrameInterval;

  @NonNull
  public final IndicatorSeekBar sbPlaySpeed;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoGifSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFrameInterval;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final VideoView vvVideo;

  /**
   * Stores the ten views once. The first three arguments go to ViewDataBinding unchanged, and the
   * IndicatorSeekBar pair must be passed with the frame-interval bar first.
   */
  public ActivityVideoGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, IndicatorSeekBar sbExtractFrameInterval,
      IndicatorSeekBar sbPlaySpeed, ImageView ivPlay, ImageView ivBack, ImageView ivVideoGifSave,
      TextView tvTime, TextView tvFrameInterval, TextView tvSpeed, VideoView vvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sbExtractFrameInterval = sbExtractFrameInterval;
    this.sbPlaySpeed = sbPlaySpeed;
    this.ivPlay = ivPlay;
    this.ivBack = ivBack;
    this.ivVideoGifSave = ivVideoGifSave;
    this.tvTime = tvTime;
    this.tvFrameInterval = tvFrameInterval;
    this.tvSpeed = tvSpeed;
    this.vvVideo = vvVideo;
  }
}
