/*
 * Declares the typed view holder for the activity_device_searching layout. It exposes the included
 * nav bar binding as header, plus ivShxZsbSaomiao, llSave and tvContent. The inflate overloads all
 * end in ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap an existing
 * root view, and the component defaults to DataBindingUtil.getDefaultComponent() when not given.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityDeviceSearchingBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivShxZsbSaomiao;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameters follow the field order header, ivShxZsbSaomiao, llSave, tvContent. The caller has
   * to map its slot indices onto this order.
   */
  protected ActivityDeviceSearchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, ImageView ivShxZsbSaomiao,
      LinearLayout llSave, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivShxZsbSaomiao = ivShxZsbSaomiao;
    this.llSave = llSave;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot decides whether the inflated root is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSearchingBinding>inflateInternal(inflater, R.layout.activity_device_searching, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false make this equivalent to the four-argument overload with no container.
    return ViewDataBinding.<ActivityDeviceSearchingBinding>inflateInternal(inflater, R.layout.activity_device_searching, null, false, component);
  }

  public static ActivityDeviceSearchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSearchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_device_searching layout, otherwise the cast to this
    // type fails.
    return (ActivityDeviceSearchingBinding)bind(component, view, R.layout.activity_device_searching);
  }
}
