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
 * Holds the crop view, player and preset list of the crop layout (fields a to i).
 */
public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
  @NonNull
  public final CutView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final VideoView i;

  public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CutView a, ImageView b, ImageView c, ImageView d, ImageView e, RecyclerView f, TextView g,
      TextView h, VideoView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }
}
