/*
 * Abstract data binding base for the forgotten-password layout, keeping final references to the
 * answer field, two icons and two text views. ActivityForgetPwdBindingImpl looks them up and
 * supplies them once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the saved question, the answer input and the icons of the forgotten-password layout.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProblem;

  /**
   * The arguments come in field-name order; for instance etAnswer comes first, though it sits in
   * slot 3 of the Impl's array.
   */
  public ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAnswer, ImageView ivBack, ImageView ivConfirm, TextView tvCancel,
      TextView tvProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.tvCancel = tvCancel;
    this.tvProblem = tvProblem;
  }
}
