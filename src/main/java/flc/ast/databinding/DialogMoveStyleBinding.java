/*
 * Base binding for a layout with a single title text view, held in a final field set once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogMoveStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  public DialogMoveStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
