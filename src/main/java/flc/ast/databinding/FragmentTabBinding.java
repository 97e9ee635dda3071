/*
 * Abstract binding that gives one page its resource grid and an empty-state image as final fields,
 * filled once by a subclass from the inflated view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the resource grid of one category page.
 */
public abstract class FragmentTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * Passes the first three arguments to ViewDataBinding and keeps the two views.
   */
  public FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, RecyclerView rvTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.rvTab = rvTab;
  }
}
