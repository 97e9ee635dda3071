/*
 * Abstract binding that keeps the name TextView of one format-dialog row as a final field, set
 * once by a subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the name of one option row of the format dialog.
 */
public abstract class ItemRvFormatStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps the text view.
   */
  public ItemRvFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }
}
