/*
 * Holds typed references to eight views of one layout in final fields, each set once by this
 * constructor after a subclass has found and cast the views. There is no observed state and no
 * data binding; the class only keeps references.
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
 * Holds the works grid, its empty view and the edit bar of the works layout.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvAllSel;

  @NonNull
  public final TextView tvDelete;

  /**
   * The view arguments come in field-name order, container first and tvDelete last, which is not
   * the order of the subclass's slots.
   */
  public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivBack, ImageView ivEdit, ImageView ivNoData,
      LinearLayout llEdit, RecyclerView rvRecordList, TextView tvAllSel, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivNoData = ivNoData;
    this.llEdit = llEdit;
    this.rvRecordList = rvRecordList;
    this.tvAllSel = tvAllSel;
    this.tvDelete = tvDelete;
  }
}
