/*
 * Holds typed references to four views of one layout in final fields, set once by this constructor
 * after a subclass has found and cast them; nothing is observed or bound.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the video grid and the confirm button of the video picker layout.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvConfirm;

  /**
   * View arguments follow field-name order, ivBack first and tvConfirm last, not the subclass's
   * slot order.
   */
  public ActivitySelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivNoData, RecyclerView rvVideo, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rvVideo = rvVideo;
    this.tvConfirm = tvConfirm;
  }
}
