/*
 * Gives typed access to the package recharge record layout, whose only id-tagged part is the
 * included navigation bar, and supplies the static inflate and bind entry points for it. Every
 * overload ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_package_recharge_record. The forms without a component argument use
 * DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityPackageRechargeRecordBinding extends ViewDataBinding {
  /**
   * A binding for the included navigation bar, not a View; the bar's views are reached through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  protected ActivityPackageRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ActivityPackageRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_package_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackageRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageRechargeRecordBinding>inflateInternal(inflater, R.layout.activity_package_recharge_record, null, false, component);
  }

  public static ActivityPackageRechargeRecordBinding bind(@NonNull View view) {
    // Attaches a binding to a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, so the result is cast back to
    // this type.
    return (ActivityPackageRechargeRecordBinding)bind(component, view, R.layout.activity_package_recharge_record);
  }
}
