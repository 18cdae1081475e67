/*
 * Exposes the views of the view_vip_rcharge_service layout as eight final fields: the same
 * FrameLayout, two ImageViews and four TextViews as the SMS recharge binding, plus a tvMonth
 * TextView. A binding is made by inflating the layout or by binding a view that was inflated from
 * it. The short overloads look up the default binding component and hand it to the deprecated
 * overloads, which call the ViewDataBinding base class with this layout's id.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ViewVipRchargeServiceBinding extends ViewDataBinding {
  /**
   * A FrameLayout container; hiding it hides any child views it holds as well.
   */
  @NonNull
  public final FrameLayout flSaveMoney;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  /**
   * Only this binding has tvMonth; code shared with the SMS recharge binding cannot reach it
   * through that type.
   */
  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaveMoney;

  /**
   * Parameters follow the alphabetical field order, and a subclass must pass the views in exactly
   * that order or the fields get swapped views.
   */
  protected ViewVipRchargeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSaveMoney, ImageView ivBg, ImageView ivImage, TextView tvMonth, TextView tvName,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvSaveMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSaveMoney = flSaveMoney;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSaveMoney = tvSaveMoney;
  }

  @NonNull
  public static ViewVipRchargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipRchargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated root view
    // when root is not null.
    return ViewDataBinding.<ViewVipRchargeServiceBinding>inflateInternal(inflater, R.layout.view_vip_rcharge_service, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipRchargeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipRchargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the layout's root layout_ attributes are not applied.
    return ViewDataBinding.<ViewVipRchargeServiceBinding>inflateInternal(inflater, R.layout.view_vip_rcharge_service, null, false, component);
  }

  public static ViewVipRchargeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipRchargeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from view_vip_rcharge_service.
    return (ViewVipRchargeServiceBinding)bind(component, view, R.layout.view_vip_rcharge_service);
  }
}
