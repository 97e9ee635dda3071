/*
 * Abstract data binding base for the detail layout, keeping final references to four of its views.
 * ActivityDetailBindingImpl finds them in the inflated layout and passes them to the constructor,
 * which sets them once; they are never replaced.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the title icons, the ad container and the web view of the detail layout.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivDetailShare;

  @NonNull
  public final WebView webView;

  /**
   * Arguments arrive in field-name order, not layout order, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivDetailBack, ImageView ivDetailShare,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivDetailBack = ivDetailBack;
    this.ivDetailShare = ivDetailShare;
    this.webView = webView;
  }
}
