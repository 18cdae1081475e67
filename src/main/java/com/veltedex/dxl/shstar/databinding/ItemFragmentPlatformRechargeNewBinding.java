/*
 * Gives typed access to the eight views of the item_fragment_platform_recharge_new layout: two
 * frame layouts, an image view and five text views. A binding is produced either by inflating the
 * layout or by binding to a view already inflated from it. Each overload without a component
 * parameter asks DataBindingUtil for its default component and hands it to the deprecated overload
 * of the same shape. Only those three deprecated overloads name
 * R.layout.item_fragment_platform_recharge_new. All eight fields are final, so they keep the views
 * passed to the constructor for the binding's whole life.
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

public abstract class ItemFragmentPlatformRechargeNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final FrameLayout flRxgj;

  @NonNull
  public final ImageView ivHg;

  @NonNull
  public final TextView tvMarketText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalCost1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeLimit;

  /**
   * As the class is abstract, only a subclass can call this constructor; it first gives
   * ViewDataBinding the component, root view and local field count, then stores the eight views in
   * the order received.
   */
  protected ItemFragmentPlatformRechargeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flItem, FrameLayout flRxgj, ImageView ivHg,
      TextView tvMarketText, TextView tvName, TextView tvOriginalCost1, TextView tvPrice,
      TextView tvTimeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
    this.flRxgj = flRxgj;
    this.ivHg = ivHg;
    this.tvMarketText = tvMarketText;
    this.tvName = tvName;
    this.tvOriginalCost1 = tvOriginalCost1;
    this.tvPrice = tvPrice;
    this.tvTimeLimit = tvTimeLimit;
  }

  @NonNull
  public static ItemFragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component passed on is DataBindingUtil's current default, null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<ItemFragmentPlatformRechargeNewBinding>inflateInternal(inflater, R.layout.item_fragment_platform_recharge_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemFragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root view has no parent layout parameters and is not
    // attached anywhere, so the caller must add it to a container.
    return ViewDataBinding.<ItemFragmentPlatformRechargeNewBinding>inflateInternal(inflater, R.layout.item_fragment_platform_recharge_new, null, false, component);
  }

  public static ItemFragmentPlatformRechargeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFragmentPlatformRechargeNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Holds only for a view that is the data-binding root of item_fragment_platform_recharge_new;
    // the lookup by layout id must yield this type for the cast to succeed.
    return (ItemFragmentPlatformRechargeNewBinding)bind(component, view, R.layout.item_fragment_platform_recharge_new);
  }
}
