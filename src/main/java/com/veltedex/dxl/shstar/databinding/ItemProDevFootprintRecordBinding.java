/*
 * Exposes the three TextViews of the item_pro_dev_footprint_record layout, named address,
 * positionType and time, as final fields. An instance comes either from inflate, which builds the
 * layout, or from bind, which wraps a view that already exists. Each call forwards to
 * ViewDataBinding with the item_pro_dev_footprint_record layout id. Overloads lacking a component
 * argument use DataBindingUtil's default.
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

public abstract class ItemProDevFootprintRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView positionType;

  @NonNull
  public final TextView time;

  /**
   * Views arrive in the order address, positionType, time. A subclass passing them in another
   * order would put text in the wrong widget without any error.
   */
  protected ItemProDevFootprintRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView positionType, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.positionType = positionType;
    this.time = time;
  }

  @NonNull
  public static ItemProDevFootprintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProDevFootprintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_pro_dev_footprint_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProDevFootprintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProDevFootprintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no container layout parameters yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_pro_dev_footprint_record, null, false, component);
  }

  public static ItemProDevFootprintRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProDevFootprintRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view under this layout id and narrows it with a cast.
    return (ItemProDevFootprintRecordBinding)bind(component, view, R.layout.item_pro_dev_footprint_record);
  }
}
