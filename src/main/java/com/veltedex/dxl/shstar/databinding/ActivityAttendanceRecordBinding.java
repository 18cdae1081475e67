/*
 * Holds typed references to the views of activity_attendance_record: the included nav bar binding,
 * a LinearLayout named noData, a SmartRefreshLayout and a RecyclerView that carries the name
 * swiperefreshlayout. Static inflate and bind methods all end in ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_attendance_record, so the object returned is whatever the binding
 * library creates for that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then take the same path as the deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAttendanceRecordBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The field named swiperefreshlayout holds a RecyclerView, not a refresh layout; refreshLayout
   * is the SmartRefreshLayout.
   */
  @NonNull
  public final RecyclerView swiperefreshlayout;

  /**
   * Fields are final and assigned only here; a subclass must pass views in this parameter order,
   * and _localFieldCount tells the base class how many fields it observes.
   */
  protected ActivityAttendanceRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, LinearLayout noData,
      SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // tree is not added to it.
    return ViewDataBinding.<ActivityAttendanceRecordBinding>inflateInternal(inflater, R.layout.activity_attendance_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root comes back detached.
    return ViewDataBinding.<ActivityAttendanceRecordBinding>inflateInternal(inflater, R.layout.activity_attendance_record, null, false, component);
  }

  public static ActivityAttendanceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendanceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed by the layout id, and its result is cast to this type.
    return (ActivityAttendanceRecordBinding)bind(component, view, R.layout.activity_attendance_record);
  }
}
