/*
 * Binds the view_youth_common_seekbar_zoom_in_out layout, giving fields for two TextViews and one
 * SeekBar so code can wire the controls without id lookups. A binding is made by inflating the
 * layout or by binding a view that already holds it. The short overloads add the default binding
 * component and forward to the deprecated overloads, which call the ViewDataBinding base class
 * with this layout's id.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ViewYouthCommonSeekbarZoomInOutBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button; any click handling is set on it by calling code.
   */
  @NonNull
  public final TextView fenceMinus;

  @NonNull
  public final TextView fencePlus;

  /**
   * SeekBar progress runs from its minimum up to its max and is clamped to that range when set.
   */
  @NonNull
  public final SeekBar fenceProgress;

  /**
   * View arguments arrive in alphabetical field order: fenceMinus, fencePlus, fenceProgress.
   */
  protected ViewYouthCommonSeekbarZoomInOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fenceMinus, TextView fencePlus, SeekBar fenceProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fenceMinus = fenceMinus;
    this.fencePlus = fencePlus;
    this.fenceProgress = fenceProgress;
  }

  @NonNull
  public static ViewYouthCommonSeekbarZoomInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYouthCommonSeekbarZoomInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root right away; false leaves adding to the caller.
    return ViewDataBinding.<ViewYouthCommonSeekbarZoomInOutBinding>inflateInternal(inflater, R.layout.view_youth_common_seekbar_zoom_in_out, root, attachToRoot, component);
  }

  @NonNull
  public static ViewYouthCommonSeekbarZoomInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYouthCommonSeekbarZoomInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the layout's root layout_ attributes are not applied.
    return ViewDataBinding.<ViewYouthCommonSeekbarZoomInOutBinding>inflateInternal(inflater, R.layout.view_youth_common_seekbar_zoom_in_out, null, false, component);
  }

  public static ViewYouthCommonSeekbarZoomInOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYouthCommonSeekbarZoomInOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or made for a view inflated from
    // view_youth_common_seekbar_zoom_in_out.
    return (ViewYouthCommonSeekbarZoomInOutBinding)bind(component, view, R.layout.view_youth_common_seekbar_zoom_in_out);
  }
}
