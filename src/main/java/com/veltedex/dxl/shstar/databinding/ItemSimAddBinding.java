/*
 * Gives typed access to the four views of the SIM add item layout: ivAngleSign plus the package
 * name, price and validity text views. inflate loads R.layout.item_sim_add through
 * ViewDataBinding.inflateInternal. bind attaches to a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on, so every path
 * reaches one of the two component-taking methods.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemSimAddBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView ivAngleSign;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTermOfValidity;

  /**
   * The four views are assigned once to final fields and stay tied to this item's inflated layout.
   */
  protected ItemSimAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAngleSign, TextView tvPackageName, TextView tvPrice,
      TextView tvTermOfValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAngleSign = ivAngleSign;
    this.tvPackageName = tvPackageName;
    this.tvPrice = tvPrice;
    this.tvTermOfValidity = tvTermOfValidity;
  }

  @NonNull
  public static ItemSimAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned item is not added to root, which only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimAddBinding>inflateInternal(inflater, R.layout.item_sim_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated item comes back on its own and must be added by the caller.
    return ViewDataBinding.<ItemSimAddBinding>inflateInternal(inflater, R.layout.item_sim_add, null, false, component);
  }

  public static ItemSimAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of item_sim_add, since bind selects the binding
    // class by that layout id.
    return (ItemSimAddBinding)bind(component, view, R.layout.item_sim_add);
  }
}
