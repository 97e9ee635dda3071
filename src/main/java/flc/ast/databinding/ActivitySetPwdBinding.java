package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds four views as final fields, each set once in the constructor.
 */
public abstract class ActivitySetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView backIcon;

  /**
   * Parameter order differs from field order. Pass the password field first, then the cancel, next
   * and back icons.
   */
  public ActivitySetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordInput, ImageView cancelIcon, ImageView nextIcon, ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.cancelIcon = cancelIcon;
    this.nextIcon = nextIcon;
    this.backIcon = backIcon;
  }
}
