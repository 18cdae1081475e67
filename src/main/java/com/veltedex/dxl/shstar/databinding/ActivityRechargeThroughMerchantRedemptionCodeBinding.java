/*
 * Typed view holder for the activity_recharge_through_merchant_redemption_code layout, exposing an
 * EditText, an ImageView and the included nav bar binding. All inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and the ones without a component pass
 * DataBindingUtil's default. bind attaches to a view that was inflated elsewhere instead of
 * creating a new one.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityRechargeThroughMerchantRedemptionCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRecommendedCode;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivBut;

  /**
   * Parameter order is alphabetical by field name (etRecommendedCode, header, ivBut), which the
   * subclass must follow when it casts its slots.
   */
  protected ActivityRechargeThroughMerchantRedemptionCodeBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText etRecommendedCode, ViewBaseNavBarBinding header,
      ImageView ivBut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRecommendedCode = etRecommendedCode;
    this.header = header;
    this.ivBut = ivBut;
  }

  @NonNull
  public static ActivityRechargeThroughMerchantRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeThroughMerchantRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated tree; attachToRoot decides whether that tree is added
    // to root or only takes layout parameters from it.
    return ViewDataBinding.<ActivityRechargeThroughMerchantRedemptionCodeBinding>inflateInternal(inflater, R.layout.activity_recharge_through_merchant_redemption_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeThroughMerchantRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeThroughMerchantRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is detached.
    return ViewDataBinding.<ActivityRechargeThroughMerchantRedemptionCodeBinding>inflateInternal(inflater, R.layout.activity_recharge_through_merchant_redemption_code, null, false, component);
  }

  public static ActivityRechargeThroughMerchantRedemptionCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeThroughMerchantRedemptionCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type for the given layout id.
    return (ActivityRechargeThroughMerchantRedemptionCodeBinding)bind(component, view, R.layout.activity_recharge_through_merchant_redemption_code);
  }
}
