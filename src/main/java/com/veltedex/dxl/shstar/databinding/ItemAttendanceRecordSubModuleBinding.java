/*
 * Holds typed references to the views of the item_attendance_record_sub_module layout: two text
 * views and a linear layout. Instances come either from inflating that layout or from binding to a
 * view already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin, so only the three
 * deprecated overloads use the layout id. The view fields are set once in the constructor and
 * never change afterwards.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemAttendanceRecordSubModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final LinearLayout llView;

  /**
   * The class is abstract, so only a subclass can call this; it hands the root view and the local
   * field count to ViewDataBinding and stores the three views it located.
   */
  protected ItemAttendanceRecordSubModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content1, TextView content2, LinearLayout llView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.llView = llView;
  }

  @NonNull
  public static ItemAttendanceRecordSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAttendanceRecordSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ItemAttendanceRecordSubModuleBinding>inflateInternal(inflater, R.layout.item_attendance_record_sub_module, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttendanceRecordSubModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAttendanceRecordSubModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view gets no parent layout parameters and is
    // attached nowhere, so the caller must add it to a container.
    return ViewDataBinding.<ItemAttendanceRecordSubModuleBinding>inflateInternal(inflater, R.layout.item_attendance_record_sub_module, null, false, component);
  }

  public static ItemAttendanceRecordSubModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAttendanceRecordSubModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of this same layout, inflated with data binding,
    // so that the lookup by layout id yields this binding class.
    return (ItemAttendanceRecordSubModuleBinding)bind(component, view, R.layout.item_attendance_record_sub_module);
  }
}
