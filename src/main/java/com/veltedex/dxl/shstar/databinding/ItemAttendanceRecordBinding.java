/*
 * Holds typed references to two views of the item_attendance_record layout: a LinearLayout and a
 * TextView. inflate creates the tree and bind wraps an existing one. Calls without a component
 * argument use DataBindingUtil's default component and forward to the deprecated overloads, which
 * hand this layout's id to ViewDataBinding.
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

public abstract class ItemAttendanceRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two views have different types, so the constructor cannot receive them swapped without a
   * compile error.
   */
  protected ItemAttendanceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the returned tree has no
    // parent.
    return ViewDataBinding.<ItemAttendanceRecordBinding>inflateInternal(inflater, R.layout.item_attendance_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttendanceRecordBinding>inflateInternal(inflater, R.layout.item_attendance_record, null, false, component);
  }

  /**
   * Wraps an already inflated tree; view must be the root of item_attendance_record, because the
   * binding is looked up by that layout id.
   */
  public static ItemAttendanceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttendanceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAttendanceRecordBinding)bind(component, view, R.layout.item_attendance_record);
  }
}
