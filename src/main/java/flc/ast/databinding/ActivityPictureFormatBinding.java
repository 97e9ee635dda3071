/*
 * Keeps typed references to the views of one layout, one final field per view. A subclass finds
 * the views, casts them and passes them in, and this constructor stores each one exactly once, so
 * all fields are set before any caller sees the object. No data is observed or bound here; the
 * class only holds the references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the mode icons, the file list and the empty view of the image/PDF layout.
 */
public abstract class ActivityPictureFormatBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container flTitle;

  @NonNull
  public final ImageView ivConvertPdf;

  @NonNull
  public final ImageView ivConvertPic;

  @NonNull
  public final ImageView ivPictureFormatSave;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llPictureFormatNull;

  @NonNull
  public final RecyclerView rlvPictureFormatImg;

  /**
   * The first three arguments go straight to ViewDataBinding; the view arguments follow field-name
   * order, not the order of the subclass's slots.
   */
  public ActivityPictureFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container flTitle, ImageView ivConvertPdf, ImageView ivConvertPic,
      ImageView ivPictureFormatSave, ImageView ivTitleBack, LinearLayout llPictureFormatNull,
      RecyclerView rlvPictureFormatImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivConvertPdf = ivConvertPdf;
    this.ivConvertPic = ivConvertPic;
    this.ivPictureFormatSave = ivPictureFormatSave;
    this.ivTitleBack = ivTitleBack;
    this.llPictureFormatNull = llPictureFormatNull;
    this.rlvPictureFormatImg = rlvPictureFormatImg;
  }
}
