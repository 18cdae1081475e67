/*
 * Gives typed access to the nine views of the newer recharge-order item layout: the amount, time,
 * id and payment text views, a state icon, a container and a bottom border view, rooted in the
 * FrameLayout itemView. The static inflate methods inflate R.layout.item_recharge_order_new
 * through ViewDataBinding.inflateInternal. The bind methods wrap a view already inflated from that
 * layout. Each overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRechargeOrderNewBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView amount;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final View navBarBottomBorder;

  @NonNull
  public final TextView payOrderId;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView waiverOfPayment;

  /**
   * The fields are final and set once here, so a binding always refers to the views of the single
   * layout instance it was made from.
   */
  protected ItemRechargeOrderNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, FrameLayout itemView, ImageView ivOrderState,
      LinearLayout llView1, View navBarBottomBorder, TextView payOrderId, TextView payTime,
      TextView payment, TextView waiverOfPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.itemView = itemView;
    this.ivOrderState = ivOrderState;
    this.llView1 = llView1;
    this.navBarBottomBorder = navBarBottomBorder;
    this.payOrderId = payOrderId;
    this.payTime = payTime;
    this.payment = payment;
    this.waiverOfPayment = waiverOfPayment;
  }

  @NonNull
  public static ItemRechargeOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated item is added to root or only laid out with root's
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeOrderNewBinding>inflateInternal(inflater, R.layout.item_recharge_order_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the item comes back detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ItemRechargeOrderNewBinding>inflateInternal(inflater, R.layout.item_recharge_order_new, null, false, component);
  }

  public static ItemRechargeOrderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeOrderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of item_recharge_order_new; bind picks the
    // binding class from that layout id.
    return (ItemRechargeOrderNewBinding)bind(component, view, R.layout.item_recharge_order_new);
  }
}
