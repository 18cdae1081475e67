/*
 * Typed view holder for the activity_temperature_threshold layout. It exposes the threshold edit
 * text, the send row and the included nav bar binding. Its inflate and bind factories all resolve
 * through R.layout.activity_temperature_threshold. The concrete subclass fills the fields through
 * the protected constructor. Factories without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityTemperatureThresholdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTemperatureThreshold;

  /**
   * Binding of the included nav bar, whose views are reached through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSendInstruct;

  /**
   * Receives views already found by the subclass, which must pass them in this order.
   */
  protected ActivityTemperatureThresholdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTemperatureThreshold, ViewBaseNavBarBinding header,
      LinearLayout llSendInstruct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTemperatureThreshold = etTemperatureThreshold;
    this.header = header;
    this.llSendInstruct = llSendInstruct;
  }

  @NonNull
  public static ActivityTemperatureThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemperatureThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new view
    // is added to it.
    return ViewDataBinding.<ActivityTemperatureThresholdBinding>inflateInternal(inflater, R.layout.activity_temperature_threshold, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemperatureThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemperatureThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root and false.
    return ViewDataBinding.<ActivityTemperatureThresholdBinding>inflateInternal(inflater, R.layout.activity_temperature_threshold, null, false, component);
  }

  public static ActivityTemperatureThresholdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemperatureThresholdBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_temperature_threshold for the cast to succeed.
    return (ActivityTemperatureThresholdBinding)bind(component, view, R.layout.activity_temperature_threshold);
  }
}
