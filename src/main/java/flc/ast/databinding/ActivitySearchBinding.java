/*
 * Holds typed references to six views of one layout in final fields, set once by this constructor
 * from views a subclass has found and cast; nothing is observed or bound.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search box, the history list and the guess list of the search layout.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvGuess;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvSearch;

  /**
   * View arguments follow field-name order, etSearch first and tvSearch last; the two
   * RecyclerViews are easy to swap because both have the same type.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClear, RecyclerView rvGuess,
      RecyclerView rvRecord, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.rvGuess = rvGuess;
    this.rvRecord = rvRecord;
    this.tvSearch = tvSearch;
  }
}
