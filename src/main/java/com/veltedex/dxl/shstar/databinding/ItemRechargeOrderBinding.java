/*
 * Gives typed access to the eleven views of the item_recharge_order layout: text views for
 * amounts, ids, times and state, an order state image, two containers and one plain View. The
 * static inflate overloads create the layout, and the bind overloads wrap a view that already
 * exists. Both go through ViewDataBinding with the item_recharge_order layout id, which picks the
 * concrete subclass that calls the protected constructor. The shorter overloads pass
 * DataBindingUtil's default component on to the deprecated ones.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemRechargeOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  /**
   * A FrameLayout here, unlike the LinearLayout of the same name in ItemProRechargeServiceBinding.
   */
  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final LinearLayout llView1;

  /**
   * Typed only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View navBarBottomBorder;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView payOrderId;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView paymentContentName;

  @NonNull
  public final TextView waiverOfPayment;

  /**
   * Eleven views arrive in alphabetical field order. Several share the TextView type, so a
   * misordered call still compiles but shows each value in the wrong widget.
   */
  protected ItemRechargeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, FrameLayout itemView, ImageView ivOrderState, LinearLayout llView1,
      View navBarBottomBorder, TextView orderState, TextView payOrderId, TextView payTime,
      TextView payment, TextView paymentContentName, TextView waiverOfPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.itemView = itemView;
    this.ivOrderState = ivOrderState;
    this.llView1 = llView1;
    this.navBarBottomBorder = navBarBottomBorder;
    this.orderState = orderState;
    this.payOrderId = payOrderId;
    this.payTime = payTime;
    this.payment = payment;
    this.paymentContentName = paymentContentName;
    this.waiverOfPayment = waiverOfPayment;
  }

  @NonNull
  public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_order, null, false, component);
  }

  public static ItemRechargeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_recharge_order layout for the lookup and the cast to
    // succeed.
    return (ItemRechargeOrderBinding)bind(component, view, R.layout.item_recharge_order);
  }
}
