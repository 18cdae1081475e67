/*
 * Holds typed handles to the recharge record details layout: text views for amounts, order, time,
 * content and way code, a payment LinearLayout, a submit Button and the included navigation bar.
 * The constructor assigns each field once from views the subclass has already cast. The static
 * inflate and bind overloads all end in inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_package_recharge_record_details, and the short forms supply DataBindingUtil's
 * default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityPackageRechargeRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amount2;

  /**
   * A binding for the included navigation bar rather than a View; its own views are reached
   * through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final TextView payOrderId;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView paymentContentId;

  /**
   * Container view from the layout, held as a LinearLayout so callers can work with it as a whole.
   */
  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView wayCode;

  /**
   * Parameters arrive in alphabetical field order, not in the order of slots, and _localFieldCount
   * is the number of observed fields the subclass tracks.
   */
  protected ActivityPackageRechargeRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView amount2, ViewBaseNavBarBinding header,
      TextView payOrderId, TextView payTime, TextView paymentContentId, LinearLayout paymentLayout,
      Button submit, TextView wayCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amount2 = amount2;
    this.header = header;
    this.payOrderId = payOrderId;
    this.payTime = payTime;
    this.paymentContentId = paymentContentId;
    this.paymentLayout = paymentLayout;
    this.submit = submit;
    this.wayCode = wayCode;
  }

  @NonNull
  public static ActivityPackageRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding made for it, typed by the
    // explicit generic.
    return ViewDataBinding.<ActivityPackageRechargeRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_package_recharge_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackageRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root view unattached.
    return ViewDataBinding.<ActivityPackageRechargeRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_package_recharge_record_details, null, false, component);
  }

  public static ActivityPackageRechargeRecordDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageRechargeRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on the layout id and returns a general binding, so it is cast back
    // here.
    return (ActivityPackageRechargeRecordDetailsBinding)bind(component, view, R.layout.activity_package_recharge_record_details);
  }
}
