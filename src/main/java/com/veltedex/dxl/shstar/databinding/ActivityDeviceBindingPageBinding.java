/*
 * Declares the typed holder for the activity_device_binding_page layout, which exposes no views
 * beyond its root. The inflate overloads route to ViewDataBinding.inflateInternal with that layout
 * id, either under a given parent or with no parent. The bind overloads attach to a view that was
 * already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityDeviceBindingPageBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since this layout has no id views or includes to store.
   */
  protected ActivityDeviceBindingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form chooses the parent and whether to attach; it only adds the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceBindingPageBinding>inflateInternal(inflater, R.layout.activity_device_binding_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflateInternal, which matches the parentless overload.
    return ViewDataBinding.<ActivityDeviceBindingPageBinding>inflateInternal(inflater, R.layout.activity_device_binding_page, null, false, component);
  }

  public static ActivityDeviceBindingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceBindingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from activity_device_binding_page so the cast to this type
    // holds.
    return (ActivityDeviceBindingPageBinding)bind(component, view, R.layout.activity_device_binding_page);
  }
}
