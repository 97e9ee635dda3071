/*
 * Base binding for a layout with cancel and clear text views, kept as final fields; a subclass
 * finds the views and hands them in by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteRecordStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  public DialogDeleteRecordStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvClear, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
  }
}
