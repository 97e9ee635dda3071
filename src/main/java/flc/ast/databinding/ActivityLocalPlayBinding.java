/*
 * Abstract data binding base for the local video layout, keeping final references to a
 * StkEvent1Container, a back icon, two LinearLayout bars, a RecyclerView and five text views.
 * ActivityLocalPlayBindingImpl finds them in the inflated layout and passes them once to the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the video grid and the manage and edit bars of the local video layout.
 */
public abstract class ActivityLocalPlayBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMove;

  /**
   * Arguments follow field-name order: llEdit, the third, comes from slot 7 and llManage, the
   * fourth, from slot 4. Both are LinearLayout, so swapping them would silently switch the bars.
   */
  public ActivityLocalPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivBack, LinearLayout llEdit,
      LinearLayout llManage, RecyclerView rvVideo, TextView tvCancel, TextView tvClear,
      TextView tvDelete, TextView tvManage, TextView tvMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivBack = ivBack;
    this.llEdit = llEdit;
    this.llManage = llManage;
    this.rvVideo = rvVideo;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvMove = tvMove;
  }
}
