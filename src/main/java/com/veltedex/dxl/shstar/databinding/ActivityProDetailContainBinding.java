/*
 * Holds typed references to the views of R.layout.activity_pro_detail_contain: the FrameLayout
 * devMorePathFl and the included nav bar binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads reach
 * ViewDataBinding.bind. The runtime thus builds the concrete subclass, which finds the views and
 * passes them in.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityProDetailContainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMorePathFl;

  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * Only subclasses call this, with views already located in the inflated tree; _localFieldCount
   * sizes the parent's observed-field table.
   */
  protected ActivityProDetailContainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout devMorePathFl, ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devMorePathFl = devMorePathFl;
    this.header = header;
  }

  @NonNull
  public static ActivityProDetailContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil.getDefaultComponent() is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProDetailContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProDetailContainBinding>inflateInternal(inflater, R.layout.activity_pro_detail_contain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProDetailContainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProDetailContainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityProDetailContainBinding>inflateInternal(inflater, R.layout.activity_pro_detail_contain, null, false, component);
  }

  public static ActivityProDetailContainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProDetailContainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that is the root of a tree inflated from
    // activity_pro_detail_contain.
    return (ActivityProDetailContainBinding)bind(component, view, R.layout.activity_pro_detail_contain);
  }
}
