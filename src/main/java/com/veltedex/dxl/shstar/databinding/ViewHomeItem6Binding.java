/*
 * Exposes the sixth home item layout: a Banner from the com.youth.banner library and a
 * LinearLayout. A concrete subclass passes these views to the protected constructor. The static
 * inflate overloads build the tree from R.layout.view_home_item6, and bind wraps an existing one.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;
import com.youth.banner.Banner;

public abstract class ViewHomeItem6Binding extends ViewDataBinding {
  /**
   * Declared as the library Banner type, so the layout must use that class for the view.
   */
  @NonNull
  public final Banner bannerMsg;

  @NonNull
  public final LinearLayout llLayout1;

  /**
   * Receives the two views already cast by the subclass and keeps them in final fields.
   */
  protected ViewHomeItem6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerMsg, LinearLayout llLayout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMsg = bannerMsg;
    this.llLayout1 = llLayout1;
  }

  @NonNull
  public static ViewHomeItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root before the binding is returned.
    return ViewDataBinding.<ViewHomeItem6Binding>inflateInternal(inflater, R.layout.view_home_item6, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeItem6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the item without a parent, so the caller must add its root to a container.
    return ViewDataBinding.<ViewHomeItem6Binding>inflateInternal(inflater, R.layout.view_home_item6, null, false, component);
  }

  public static ViewHomeItem6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeItem6Binding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view whose layout is view_home_item6 for the cast to hold.
    return (ViewHomeItem6Binding)bind(component, view, R.layout.view_home_item6);
  }
}
