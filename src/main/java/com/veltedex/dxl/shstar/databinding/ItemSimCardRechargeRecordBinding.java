/*
 * Gives typed access to the eleven views of the SIM-card recharge-record item layout: nine order
 * and payment text views and labels, an order-state icon, a LinearLayout, a bottom border view and
 * the FrameLayout root itemView. The inflate overloads load R.layout.item_sim_card_recharge_record
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view already inflated from
 * it. Overloads without a component delegate with DataBindingUtil.getDefaultComponent(), so the
 * library is reached only from the component-taking forms.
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

public abstract class ItemSimCardRechargeRecordBinding extends ViewDataBinding {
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
   * Eleven views arrive in this fixed parameter order and each is kept in its same-named final
   * field; a subclass that swapped two same-typed TextViews would compile but show text in the
   * wrong place.
   */
  protected ItemSimCardRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, FrameLayout itemView, ImageView ivOrderState,
      LinearLayout llView1, View navBarBottomBorder, TextView orderState, TextView payOrderId,
      TextView payTime, TextView payment, TextView paymentContentName, TextView waiverOfPayment) {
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
  public static ItemSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the record item to root; false uses root just for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; the result is typed as this binding class.
    return ViewDataBinding.<ItemSimCardRechargeRecordBinding>inflateInternal(inflater, R.layout.item_sim_card_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached record item with no parent layout parameters.
    return ViewDataBinding.<ItemSimCardRechargeRecordBinding>inflateInternal(inflater, R.layout.item_sim_card_recharge_record, null, false, component);
  }

  public static ItemSimCardRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimCardRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding class from the layout id, so the cast only holds for a view
    // inflated from item_sim_card_recharge_record.
    return (ItemSimCardRechargeRecordBinding)bind(component, view, R.layout.item_sim_card_recharge_record);
  }
}
