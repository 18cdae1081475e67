/*
 * Binds R.layout.activity_recharge_order_details_new, exposing the order state text and image,
 * order id, device number, payment content name, two amounts, pay time, way code, two after-time
 * text views, a payment LinearLayout, a submit TextView and the included navigation bar. The
 * protected constructor stores views handed over by the concrete binding; the static inflate and
 * bind overloads fill in a default component when the caller gives none and tie the result to this
 * layout id.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

/**
 * All view fields are final and non-null, set once from the mapped array.
 */
public abstract class ActivityRechargeOrderDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amount2;

  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * The only ImageView exposed; the Impl casts slot 3 to this type.
   */
  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final TextView payOrderId;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final LinearLayout paymentLayout;

  /**
   * Here submit is a TextView, while the details binding above declares a Button under the same
   * name, so code shared between the two screens can rely only on the TextView type.
   */
  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvAfterTime1;

  @NonNull
  public final TextView tvAfterTime2;

  @NonNull
  public final TextView tvDevNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPaymentContentName;

  @NonNull
  public final TextView wayCode;

  /**
   * Parameters are alphabetical by field name, and the Impl supplies each one from the slot its id
   * is mapped to.
   */
  protected ActivityRechargeOrderDetailsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView amount2, ViewBaseNavBarBinding header,
      ImageView ivOrderState, TextView payOrderId, TextView payTime, LinearLayout paymentLayout,
      TextView submit, TextView tvAfterTime1, TextView tvAfterTime2, TextView tvDevNumber,
      TextView tvOrderState, TextView tvPaymentContentName, TextView wayCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amount2 = amount2;
    this.header = header;
    this.ivOrderState = ivOrderState;
    this.payOrderId = payOrderId;
    this.payTime = payTime;
    this.paymentLayout = paymentLayout;
    this.submit = submit;
    this.tvAfterTime1 = tvAfterTime1;
    this.tvAfterTime2 = tvAfterTime2;
    this.tvDevNumber = tvDevNumber;
    this.tvOrderState = tvOrderState;
    this.tvPaymentContentName = tvPaymentContentName;
    this.wayCode = wayCode;
  }

  @NonNull
  public static ActivityRechargeOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it, optionally attaching to root.
    return ViewDataBinding.<ActivityRechargeOrderDetailsNewBinding>inflateInternal(inflater, R.layout.activity_recharge_order_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeOrderDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityRechargeOrderDetailsNewBinding>inflateInternal(inflater, R.layout.activity_recharge_order_details_new, null, false, component);
  }

  public static ActivityRechargeOrderDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeOrderDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout; views from any other layout fail the cast.
    return (ActivityRechargeOrderDetailsNewBinding)bind(component, view, R.layout.activity_recharge_order_details_new);
  }
}
