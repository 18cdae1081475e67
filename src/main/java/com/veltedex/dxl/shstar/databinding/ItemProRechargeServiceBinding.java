/*
 * Binds the item_pro_recharge_service layout, exposing two TextViews, afterTime and deviceNumber,
 * plus the LinearLayout field itemView. The static inflate overloads create the views, and bind
 * wraps a view that already exists. Every route hands the item_pro_recharge_service layout id to
 * ViewDataBinding, which returns the concrete subclass. The overloads without a component argument
 * pass DataBindingUtil's default to the deprecated ones.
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

public abstract class ItemProRechargeServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterTime;

  @NonNull
  public final TextView deviceNumber;

  /**
   * Declared as a LinearLayout, so the view with this id must be one, or the cast made when the
   * subclass is built fails.
   */
  @NonNull
  public final LinearLayout itemView;

  /**
   * The superclass records the component and root first, then the three views are stored once.
   */
  protected ItemProRechargeServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView afterTime, TextView deviceNumber, LinearLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTime = afterTime;
    this.deviceNumber = deviceNumber;
    this.itemView = itemView;
  }

  @NonNull
  public static ItemProRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_pro_recharge_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProRechargeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_pro_recharge_service, null, false, component);
  }

  public static ItemProRechargeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProRechargeServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root of this layout yields this type, because the lookup uses the layout id.
    return (ItemProRechargeServiceBinding)bind(component, view, R.layout.item_pro_recharge_service);
  }
}
