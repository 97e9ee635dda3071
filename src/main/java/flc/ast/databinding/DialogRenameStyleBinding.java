/*
 * Base binding for a layout with a name edit field and two image views, stored as final fields
 * assigned once from positional arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogRenameStyleBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * Swapping ivCancel and ivConfirm, both ImageViews, would pass the compiler and store each in
   * the other's field.
   */
  public DialogRenameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEditText etName, ImageView ivCancel, ImageView ivConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
  }
}
