/*
 * Holds the set-password screen's four view references as public final fields, which the
 * constructor fills once from arguments passed by ActivitySetPwdBindingImpl. The argument order,
 * not the field order, decides which view lands in which field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  public ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPassword, ImageView ivCancel, ImageView ivNext, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.ivCancel = ivCancel;
    this.ivNext = ivNext;
    this.ivBack = ivBack;
  }
}
