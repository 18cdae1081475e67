/*
 * Binds the item_package_information layout and exposes its two TextViews, tvExpiredTime and
 * tvPackageName. The static inflate methods create the layout, and bind wraps a view that already
 * exists. Each route passes the item_package_information layout id to ViewDataBinding, which
 * returns the concrete subclass. The overloads without a component supply DataBindingUtil's
 * default before delegating to the deprecated variants.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemPackageInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvPackageName;

  /**
   * The superclass must be set up before the fields are assigned; both fields are final and never
   * change after this.
   */
  protected ItemPackageInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvExpiredTime, TextView tvPackageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpiredTime = tvExpiredTime;
    this.tvPackageName = tvPackageName;
  }

  @NonNull
  public static ItemPackageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPackageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_package_information, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackageInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPackageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_package_information, null, false, component);
  }

  public static ItemPackageInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackageInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved from the view and the item_package_information id, so a view from
    // another layout does not give this type.
    return (ItemPackageInformationBinding)bind(component, view, R.layout.item_package_information);
  }
}
