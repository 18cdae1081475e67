/*
 * Binds the view_sms_rcharge_service layout to seven final view fields: one FrameLayout, two
 * ImageViews and four TextViews. A caller gets the binding either by inflating the layout,
 * optionally into a parent, or by binding an already inflated view, then fills the views through
 * the fields. The non-deprecated overloads supply the default binding component and forward to the
 * deprecated ones, which call the ViewDataBinding base class with this layout's resource id.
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

public abstract class ViewSmsRchargeServiceBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so it can hold its own child views, such as tvSaveMoney, in one container to
   * show or hide together.
   */
  @NonNull
  public final FrameLayout flSaveMoney;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  /**
   * TextView fields are set once and never reassigned; text changes go through the view, not the
   * field.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaveMoney;

  /**
   * Argument order matches the field order, which lists the fields alphabetically; a subclass must
   * pass the views in that order.
   */
  protected ViewSmsRchargeServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSaveMoney, ImageView ivBg, ImageView ivImage,
      TextView tvName, TextView tvOriginalPrice, TextView tvPrice, TextView tvSaveMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSaveMoney = flSaveMoney;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSaveMoney = tvSaveMoney;
  }

  @NonNull
  public static ViewSmsRchargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSmsRchargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewSmsRchargeServiceBinding>inflateInternal(inflater, R.layout.view_sms_rcharge_service, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSmsRchargeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSmsRchargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the returned root view has no parent and no layout
    // parameters from one.
    return ViewDataBinding.<ViewSmsRchargeServiceBinding>inflateInternal(inflater, R.layout.view_sms_rcharge_service, null, false, component);
  }

  public static ViewSmsRchargeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSmsRchargeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_sms_rcharge_service for the cast to this type to hold.
    return (ViewSmsRchargeServiceBinding)bind(component, view, R.layout.view_sms_rcharge_service);
  }
}
