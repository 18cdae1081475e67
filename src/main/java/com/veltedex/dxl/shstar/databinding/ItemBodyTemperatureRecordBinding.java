/*
 * Wraps the item_body_temperature_record layout in an object exposing two text views and a plain
 * View as final fields. Callers either inflate the layout through one of the inflate overloads or
 * attach to an existing view through bind. The overloads without a component fetch
 * DataBindingUtil's default component and call the deprecated overloads, which are the only ones
 * that name the layout id. The constructor is the one place the fields are assigned.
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

public abstract class ItemBodyTemperatureRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final View viewLine;

  /**
   * Reachable only from a subclass, since the class is abstract; ViewDataBinding receives the
   * component, root and local field count first, then the three views are stored.
   */
  protected ItemBodyTemperatureRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content1, TextView content2, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<ItemBodyTemperatureRecordBinding>inflateInternal(inflater, R.layout.item_body_temperature_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view without parent layout parameters, which the
    // caller must place into a container itself.
    return ViewDataBinding.<ItemBodyTemperatureRecordBinding>inflateInternal(inflater, R.layout.item_body_temperature_record, null, false, component);
  }

  public static ItemBodyTemperatureRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBodyTemperatureRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only when the view was inflated from item_body_temperature_record with data
    // binding.
    return (ItemBodyTemperatureRecordBinding)bind(component, view, R.layout.item_body_temperature_record);
  }
}
