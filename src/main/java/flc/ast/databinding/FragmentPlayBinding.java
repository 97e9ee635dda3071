/*
 * Base binding for a layout with two event containers, two image views, a pull-to-refresh layout,
 * a list and three text views. Each is kept in a final field assigned once in the constructor, and
 * a subclass finds the views and passes them in by position.
 */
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

public abstract class FragmentPlayBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivLocalPlay;

  @NonNull
  public final ImageView ivPrivacyVideo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StkRecycleView rvMovie;

  @NonNull
  public final TextView tvClassic;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLike;

  /**
   * Arguments are positional and stored in the order given. Swapping two of the same type, such as
   * tvClassic and tvHot, still compiles but assigns the wrong view to each field.
   */
  public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivLocalPlay,
      ImageView ivPrivacyVideo, SmartRefreshLayout refreshLayout, StkRecycleView rvMovie,
      TextView tvClassic, TextView tvHot, TextView tvLike) {
    // _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivLocalPlay = ivLocalPlay;
    this.ivPrivacyVideo = ivPrivacyVideo;
    this.refreshLayout = refreshLayout;
    this.rvMovie = rvMovie;
    this.tvClassic = tvClassic;
    this.tvHot = tvHot;
    this.tvLike = tvLike;
  }
}
