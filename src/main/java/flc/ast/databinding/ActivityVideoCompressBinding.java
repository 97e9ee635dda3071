/*
 * Abstract binding for a video compress screen. It exposes, as final fields, the VideoView, the
 * back, experience, save and play icons, two SeekBars with their value labels, and the current and
 * total time labels. A generated subclass locates each view in the inflated layout and passes it
 * to the constructor. Screen code then wires listeners and updates the labels only through these
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the player, the size and bitrate sliders and their labels of the compress layout.
 */
public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView experienceIcon;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SeekBar bitrateSeekBar;

  @NonNull
  public final SeekBar widthSeekBar;

  @NonNull
  public final TextView bitrateText;

  @NonNull
  public final TextView widthText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final VideoView videoView;

  /**
   * Assigns every field exactly once. The fields are final and annotated non-null, so the caller
   * must supply a real view for each argument in this exact order, for example bitrateSeekBar
   * before widthSeekBar.
   */
  public ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView experienceIcon, ImageView saveIcon, ImageView playIcon,
      SeekBar bitrateSeekBar, SeekBar widthSeekBar, TextView bitrateText, TextView widthText,
      TextView currentTimeText, TextView totalTimeText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.experienceIcon = experienceIcon;
    this.saveIcon = saveIcon;
    this.playIcon = playIcon;
    this.bitrateSeekBar = bitrateSeekBar;
    this.widthSeekBar = widthSeekBar;
    this.bitrateText = bitrateText;
    this.widthText = widthText;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.videoView = videoView;
  }
}
