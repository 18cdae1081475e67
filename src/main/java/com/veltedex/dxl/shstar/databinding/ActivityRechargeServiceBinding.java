/*
 * Binds R.layout.activity_recharge_service, exposing a FrameLayout named devMoreRecharge and the
 * included navigation bar. The protected constructor stores both views as final fields. The static
 * inflate and bind overloads supply the default component when none is passed and always use this
 * layout id, so the binding returned matches only views inflated from it.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

/**
 * Both fields are final and non-null, assigned once in the constructor.
 */
public abstract class ActivityRechargeServiceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMoreRecharge;

  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * A subclass must pass devMoreRecharge before header, matching this parameter order.
   */
  protected ActivityRechargeServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout devMoreRecharge, ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devMoreRecharge = devMoreRecharge;
    this.header = header;
  }

  @NonNull
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_recharge_service and returns its binding.
    return ViewDataBinding.<ActivityRechargeServiceBinding>inflateInternal(inflater, R.layout.activity_recharge_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is unattached and its layout params unresolved.
    return ViewDataBinding.<ActivityRechargeServiceBinding>inflateInternal(inflater, R.layout.activity_recharge_service, null, false, component);
  }

  public static ActivityRechargeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view came from this layout.
    return (ActivityRechargeServiceBinding)bind(component, view, R.layout.activity_recharge_service);
  }
}
