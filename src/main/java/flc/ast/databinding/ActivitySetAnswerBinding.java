/*
 * Abstract binding that gives screen code the two text inputs and three icons of a
 * question-and-answer form as final fields. Screen code reads the typed text and attaches click
 * handlers through these fields. A concrete subclass finds the views in the inflated layout and
 * passes them to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the question and answer inputs and the three icons of the security-question layout.
 */
public abstract class ActivitySetAnswerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivBack;

  /**
   * Stores each view once. The first three arguments go to ViewDataBinding unchanged.
   */
  public ActivitySetAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAnswer, EditText etQuestion, ImageView ivCancel, ImageView ivConfirm,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
    this.etQuestion = etQuestion;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.ivBack = ivBack;
  }
}
