/*
 * Holds typed references for the find-device layout: the included nav-bar binding, a save
 * container, the root RelativeLayout and a submit label. A subclass maps the views and passes them
 * to the protected constructor, which stores them unchanged. Callers get instances through static
 * inflate and bind methods that all target activity_find_device, using the library's default
 * component unless one is given.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityFindDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView tvSbumit;

  /**
   * Each argument is stored as given; rlRootview is the layout's root view.
   */
  protected ActivityFindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llSave, RelativeLayout rlRootview,
      TextView tvSbumit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llSave = llSave;
    this.rlRootview = rlRootview;
    this.tvSbumit = tvSbumit;
  }

  /**
   * If attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and false.
   */
  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindDeviceBinding>inflateInternal(inflater, R.layout.activity_find_device, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_find_device layout.
   */
  public static ActivityFindDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind with this layout id and casts the result.
    return (ActivityFindDeviceBinding)bind(component, view, R.layout.activity_find_device);
  }
}
