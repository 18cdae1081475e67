/*
 * Typed holder for the activity_set_night_power_saving_mode layout, exposing a CheckBox, a
 * LinearLayout and the included nav bar binding. All inflate overloads lead to
 * ViewDataBinding.inflateInternal with that layout id, with the shorter ones filling in
 * DataBindingUtil's default component, and bind wraps a tree that already exists.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivitySetNightPowerSavingModeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llInterceptStrange;

  /**
   * Parameters are in alphabetical field order; the subclass supplies checkBox1 first even though
   * its view occupies a later slot.
   */
  protected ActivitySetNightPowerSavingModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox1, ViewBaseNavBarBinding header,
      LinearLayout llInterceptStrange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.header = header;
    this.llInterceptStrange = llInterceptStrange;
  }

  @NonNull
  public static ActivitySetNightPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNightPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_set_night_power_saving_mode; attachToRoot chooses between adding
    // the tree to root and only using root's layout parameters.
    return ViewDataBinding.<ActivitySetNightPowerSavingModeBinding>inflateInternal(inflater, R.layout.activity_set_night_power_saving_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNightPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNightPowerSavingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the result is a detached tree.
    return ViewDataBinding.<ActivitySetNightPowerSavingModeBinding>inflateInternal(inflater, R.layout.activity_set_night_power_saving_mode, null, false, component);
  }

  public static ActivitySetNightPowerSavingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNightPowerSavingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout on the given view and casts it to this type.
    return (ActivitySetNightPowerSavingModeBinding)bind(component, view, R.layout.activity_set_night_power_saving_mode);
  }
}
