/*
 * Abstract binding exposing the single StkRecycleView of the format dialog as a final field,
 * filled once by a subclass.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the option list of the format dialog layout.
 */
public abstract class DialogFormatStyleBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView rvFormat;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps the list view.
   */
  public DialogFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRecycleView rvFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFormat = rvFormat;
  }
}
