/*
 * Typed view holder for the activity_temperature layout. Fields expose the nav bar binding, two
 * item rows, and text views for the temperature and its threshold. Each static factory reaches
 * inflateInternal or bind with R.layout.activity_temperature. The concrete subclass then supplies
 * the views through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityTemperatureBinding extends ViewDataBinding {
  /**
   * A binding for the included nav bar layout rather than a View.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureThreshold;

  /**
   * Views arrive already located by the subclass; the argument order here must match the order in
   * which it casts them.
   */
  protected ActivityTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llItem1, LinearLayout llItem2,
      TextView tvTemperature, TextView tvTemperatureThreshold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureThreshold = tvTemperatureThreshold;
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityTemperatureBinding>inflateInternal(inflater, R.layout.activity_temperature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent layout parameters are not applied.
    return ViewDataBinding.<ActivityTemperatureBinding>inflateInternal(inflater, R.layout.activity_temperature, null, false, component);
  }

  public static ActivityTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of activity_temperature; otherwise the cast to this type is
    // not assured.
    return (ActivityTemperatureBinding)bind(component, view, R.layout.activity_temperature);
  }
}
