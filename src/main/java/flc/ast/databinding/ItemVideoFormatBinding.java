/*
 * Abstract binding that exposes the name TextView and the LinearLayout wrapping one format chip as
 * final fields, filled once by a subclass, so an adapter can set the label and restyle the chip.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the chip and its name of one container-format item.
 */
public abstract class ItemVideoFormatBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps both views.
   */
  public ItemVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.rootLayout = rootLayout;
  }
}
