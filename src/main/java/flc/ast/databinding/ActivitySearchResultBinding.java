/*
 * Holds typed references to five views of one layout in final fields, each set once by this
 * constructor after a subclass has found and cast them; no data is observed or bound.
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
 * Holds the search box and the result grid of the search-result layout.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final TextView tvSearch;

  /**
   * The view arguments come in field-name order, etSearch first and tvSearch last, not in the
   * subclass's slot order.
   */
  public ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivNoData, RecyclerView rvSearchList,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.rvSearchList = rvSearchList;
    this.tvSearch = tvSearch;
  }
}
