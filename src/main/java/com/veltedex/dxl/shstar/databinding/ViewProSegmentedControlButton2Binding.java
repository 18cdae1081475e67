/*
 * Exposes a RadioGroup and two RadioButtons from the view_pro_segmented_control_button_2 layout as
 * final fields, so callers can set listeners or read the checked state without looking views up by
 * id. An instance comes either from inflating the layout or from binding a view that already holds
 * it. Each short overload adds the default binding component and delegates to a deprecated
 * overload, which calls the ViewDataBinding base class.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ViewProSegmentedControlButton2Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonTest001;

  @NonNull
  public final RadioButton radioButtonTest002;

  /**
   * RadioGroup keeps at most one of its RadioButton children checked, so checking one child
   * unchecks the others.
   */
  @NonNull
  public final RadioGroup radioGroupTest;

  protected ViewProSegmentedControlButton2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButtonTest001, RadioButton radioButtonTest002,
      RadioGroup radioGroupTest) {
    // The base class records the bound root and a count of zero or more observed fields before the
    // view fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonTest001 = radioButtonTest001;
    this.radioButtonTest002 = radioButtonTest002;
    this.radioGroupTest = radioGroupTest;
  }

  @NonNull
  public static ViewProSegmentedControlButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProSegmentedControlButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<ViewProSegmentedControlButton2Binding>inflateInternal(inflater, R.layout.view_pro_segmented_control_button_2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProSegmentedControlButton2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProSegmentedControlButton2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root and attachToRoot false to the four-argument overload.
    return ViewDataBinding.<ViewProSegmentedControlButton2Binding>inflateInternal(inflater, R.layout.view_pro_segmented_control_button_2, null, false, component);
  }

  public static ViewProSegmentedControlButton2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProSegmentedControlButton2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_pro_segmented_control_button_2, so the base
    // class builds this binding type.
    return (ViewProSegmentedControlButton2Binding)bind(component, view, R.layout.view_pro_segmented_control_button_2);
  }
}
