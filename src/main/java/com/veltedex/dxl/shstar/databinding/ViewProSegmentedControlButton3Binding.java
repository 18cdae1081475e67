/*
 * Holds the RadioGroup and three RadioButtons of the view_pro_segmented_control_button_3 layout,
 * so code can react to the chosen segment through fields instead of id lookups. It has the same
 * fields as the two-button binding plus radioButtonTest003. Bindings are made by inflating the
 * layout or by binding a view inflated from it; the non-deprecated overloads only add the default
 * binding component and forward to the deprecated ones, which reach the ViewDataBinding base
 * class.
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

public abstract class ViewProSegmentedControlButton3Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButtonTest001;

  @NonNull
  public final RadioButton radioButtonTest002;

  /**
   * Third RadioButton; its field order here must match the constructor argument order a subclass
   * passes.
   */
  @NonNull
  public final RadioButton radioButtonTest003;

  /**
   * A RadioGroup lets at most one of its RadioButton children be checked at a time.
   */
  @NonNull
  public final RadioGroup radioGroupTest;

  protected ViewProSegmentedControlButton3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButtonTest001, RadioButton radioButtonTest002,
      RadioButton radioButtonTest003, RadioGroup radioGroupTest) {
    // Must come first, as Java requires; the final view fields are assigned after the base class
    // has stored the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButtonTest001 = radioButtonTest001;
    this.radioButtonTest002 = radioButtonTest002;
    this.radioButtonTest003 = radioButtonTest003;
    this.radioGroupTest = radioGroupTest;
  }

  @NonNull
  public static ViewProSegmentedControlButton3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProSegmentedControlButton3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root and returns the binding all the same, not
    // the parent.
    return ViewDataBinding.<ViewProSegmentedControlButton3Binding>inflateInternal(inflater, R.layout.view_pro_segmented_control_button_3, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProSegmentedControlButton3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProSegmentedControlButton3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view's layout_ attributes are dropped until the caller supplies
    // layout parameters.
    return ViewDataBinding.<ViewProSegmentedControlButton3Binding>inflateInternal(inflater, R.layout.view_pro_segmented_control_button_3, null, false, component);
  }

  public static ViewProSegmentedControlButton3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProSegmentedControlButton3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from view_pro_segmented_control_button_3
    // and casts it to this type.
    return (ViewProSegmentedControlButton3Binding)bind(component, view, R.layout.view_pro_segmented_control_button_3);
  }
}
