/*
 * Base binding for a layout with a search row, a tab strip, a pager and an event container, kept
 * as final fields set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class FragmentBrowseBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpCartoon;

  /**
   * tvSearch is the fourth argument, between tabLayout and vpCartoon; a subclass must pass the
   * views in exactly this order.
   */
  public FragmentBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, LinearLayout llSearch, TabLayout tabLayout,
      TextView tvSearch, ViewPager vpCartoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.vpCartoon = vpCartoon;
  }
}
