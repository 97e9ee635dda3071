package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds nine view references for the play fragment layout. All of them are final and marked
 * non-null.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StkRecycleView recycleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvCount;

  /**
   * Arguments are positional and stored in the order given. Swapping two of the same type, such as
   * tvTitle and tvDuration, still compiles but assigns the wrong view to each field.
   */
  public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivCover,
      ImageView ivPlayIcon, SmartRefreshLayout refreshLayout, StkRecycleView recycleView,
      TextView tvTitle, TextView tvDuration, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivCover = ivCover;
    this.ivPlayIcon = ivPlayIcon;
    this.refreshLayout = refreshLayout;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
    this.tvDuration = tvDuration;
    this.tvCount = tvCount;
  }
}
