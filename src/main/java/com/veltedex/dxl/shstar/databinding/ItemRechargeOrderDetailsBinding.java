/*
 * Exposes the three views of the recharge-order-details item layout as final fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_recharge_order_details, and the bind pair goes through ViewDataBinding.bind with
 * the same layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the one that takes it.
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

public abstract class ItemRechargeOrderDetailsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView afterTime;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final LinearLayout itemView;

  /**
   * A concrete subclass passes in the views it found in the layout; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected ItemRechargeOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afterTime, TextView deviceNumber, LinearLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTime = afterTime;
    this.deviceNumber = deviceNumber;
    this.itemView = itemView;
  }

  @NonNull
  public static ItemRechargeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeOrderDetailsBinding>inflateInternal(inflater, R.layout.item_recharge_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ItemRechargeOrderDetailsBinding>inflateInternal(inflater, R.layout.item_recharge_order_details, null, false, component);
  }

  public static ItemRechargeOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_recharge_order_details, since bind
    // resolves the binding class from that layout id.
    return (ItemRechargeOrderDetailsBinding)bind(component, view, R.layout.item_recharge_order_details);
  }
}
