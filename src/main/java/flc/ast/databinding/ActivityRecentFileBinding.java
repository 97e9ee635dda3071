/*
 * Keeps typed references to ten views of one layout in final fields, set once by this constructor
 * from views a subclass has already found and cast. Nothing is observed or bound to data; callers
 * read the fields directly after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the filter icons, the file list and the edit bar of the recent-files layout.
 */
public abstract class ActivityRecentFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rvFileList;

  @NonNull
  public final TextView tvAllSel;

  @NonNull
  public final TextView tvDelete;

  /**
   * View arguments follow field-name order (ivAll first, tvDelete last), not the slot order the
   * subclass maps; six of them are ImageViews, so swapped arguments would still compile.
   */
  public ActivityRecentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAll, ImageView ivBack, ImageView ivEdit, ImageView ivNoData, ImageView ivPicture,
      ImageView ivVideo, LinearLayout llEdit, RecyclerView rvFileList, TextView tvAllSel,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivNoData = ivNoData;
    this.ivPicture = ivPicture;
    this.ivVideo = ivVideo;
    this.llEdit = llEdit;
    this.rvFileList = rvFileList;
    this.tvAllSel = tvAllSel;
    this.tvDelete = tvDelete;
  }
}
