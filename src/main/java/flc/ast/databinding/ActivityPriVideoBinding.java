/*
 * Keeps typed references to the eleven views of one layout in final fields. A subclass looks the
 * views up by id, casts them and passes them to this constructor, which stores each once, so every
 * field is set as construction ends. Nothing here is observed or bound to data, and the field
 * count handed to the base is whatever the subclass passes.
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
 * Holds the vault grid, its empty view and the manage and edit bars of the private video layout.
 */
public abstract class ActivityPriVideoBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container flTitle;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llPrivacyVideoBottom;

  @NonNull
  public final LinearLayout llPrivacyVideoNull;

  @NonNull
  public final LinearLayout llPrivacyVideoSure;

  @NonNull
  public final RecyclerView rlvPrivacyVideo;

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
   * View arguments arrive in field-name order (flTitle first, tvMove last), which differs from the
   * slot order the subclass uses; two same-typed arguments such as the TextViews can be swapped
   * without a compile error.
   */
  public ActivityPriVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container flTitle, ImageView ivTitleBack, LinearLayout llPrivacyVideoBottom,
      LinearLayout llPrivacyVideoNull, LinearLayout llPrivacyVideoSure,
      RecyclerView rlvPrivacyVideo, TextView tvCancel, TextView tvClear, TextView tvDelete,
      TextView tvManage, TextView tvMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivTitleBack = ivTitleBack;
    this.llPrivacyVideoBottom = llPrivacyVideoBottom;
    this.llPrivacyVideoNull = llPrivacyVideoNull;
    this.llPrivacyVideoSure = llPrivacyVideoSure;
    this.rlvPrivacyVideo = rlvPrivacyVideo;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvMove = tvMove;
  }
}
