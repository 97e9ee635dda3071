/*
 * Abstract binding that gives screen code the back icon and the about entry as final fields,
 * filled once by a subclass that finds them in the inflated view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the entries of the settings layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAbout;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps the two views.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvAbout = tvAbout;
  }
}
