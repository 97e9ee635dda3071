/*
 * Abstract data binding base for the home layout, holding final references to a frame container, a
 * scroll view and fifteen text views. ActivityHomeBindingImpl finds all seventeen views in the
 * inflated layout and hands them to the constructor, which stores each once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the page container, the tools page and the tab bar of the home layout.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ScrollView svTools;

  @NonNull
  public final TextView tvPictureFormat;

  @NonNull
  public final TextView tvRecentFile;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTabBrowse;

  @NonNull
  public final TextView tvTabPlay;

  @NonNull
  public final TextView tvTabTools;

  @NonNull
  public final TextView tvToolBg;

  @NonNull
  public final TextView tvToolCompress;

  @NonNull
  public final TextView tvToolFilter;

  @NonNull
  public final TextView tvToolFormat;

  @NonNull
  public final TextView tvToolGif;

  @NonNull
  public final TextView tvToolRotate;

  @NonNull
  public final TextView tvToolSplice;

  @NonNull
  public final TextView tvToolTailor;

  /**
   * Arguments follow field-name order, not layout order, so each must be matched by name:
   * tvPictureFormat, the third argument, comes from slot 11, and tvToolTailor, the last, from slot
   * 3.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ScrollView svTools, TextView tvPictureFormat, TextView tvRecentFile,
      TextView tvRecord, TextView tvSetting, TextView tvTabBrowse, TextView tvTabPlay,
      TextView tvTabTools, TextView tvToolBg, TextView tvToolCompress, TextView tvToolFilter,
      TextView tvToolFormat, TextView tvToolGif, TextView tvToolRotate, TextView tvToolSplice,
      TextView tvToolTailor) {
    // _localFieldCount passes straight to ViewDataBinding; the Impl gives 0, since it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.svTools = svTools;
    this.tvPictureFormat = tvPictureFormat;
    this.tvRecentFile = tvRecentFile;
    this.tvRecord = tvRecord;
    this.tvSetting = tvSetting;
    this.tvTabBrowse = tvTabBrowse;
    this.tvTabPlay = tvTabPlay;
    this.tvTabTools = tvTabTools;
    this.tvToolBg = tvToolBg;
    this.tvToolCompress = tvToolCompress;
    this.tvToolFilter = tvToolFilter;
    this.tvToolFormat = tvToolFormat;
    this.tvToolGif = tvToolGif;
    this.tvToolRotate = tvToolRotate;
    this.tvToolSplice = tvToolSplice;
    this.tvToolTailor = tvToolTailor;
  }
}
