/*
 * Abstract data binding base for the unlock layout, keeping final references to a back icon, a
 * PasscodeView and a text view. ActivityInputPwdBindingImpl supplies them once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.PasscodeView;

/**
 * Holds the passcode view, the back icon and the forgotten-password link of the unlock layout.
 */
public abstract class ActivityInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PasscodeView passcodeView;

  @NonNull
  public final TextView tvForget;

  /**
   * Arguments come in field-name order, which here matches slots 1, 2 and 3 of the Impl's array.
   */
  public ActivityInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PasscodeView passcodeView, TextView tvForget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.passcodeView = passcodeView;
    this.tvForget = tvForget;
  }
}
