/*
 * Binds the recharge-order screen layout, R.layout.activity_recharge_order, whose only view
 * exposed here is the included navigation bar. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The component-less
 * overloads pass DataBindingUtil.getDefaultComponent(), so callers normally need only a
 * LayoutInflater or an already inflated View.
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

public abstract class ActivityRechargeOrderBinding extends ViewDataBinding {
  /**
   * The binding of the included view_base_nav_bar layout; it is slot 1 of the mapped views and is
   * treated as the single observed local field of the concrete binding.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  protected ActivityRechargeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ActivityRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; with attachToRoot false the root only supplies layout params
    // and the returned binding's root view is left unattached.
    return ViewDataBinding.<ActivityRechargeOrderBinding>inflateInternal(inflater, R.layout.activity_recharge_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the inflated views get no parent layout params until the
    // caller adds the root somewhere.
    return ViewDataBinding.<ActivityRechargeOrderBinding>inflateInternal(inflater, R.layout.activity_recharge_order, null, false, component);
  }

  public static ActivityRechargeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from activity_recharge_order, since the
    // binding is looked up by that layout id.
    return (ActivityRechargeOrderBinding)bind(component, view, R.layout.activity_recharge_order);
  }
}
