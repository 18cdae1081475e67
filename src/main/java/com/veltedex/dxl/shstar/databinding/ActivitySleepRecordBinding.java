/*
 * Holds the sleep-record screen's view handles, including a refresh container around a list and
 * the included navigation bar. It also exposes the factories that inflate
 * R.layout.activity_sleep_record or bind to an already inflated copy. Every path ends in the data
 * binding library, which returns the concrete subclass, and overloads without a component use the
 * default one.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.veltedex.dxl.shstar.R;

public abstract class ActivitySleepRecordBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView datePicker;

  @NonNull
  public final LinearLayout dateTime;

  /**
   * This is an included layout's binding rather than a View, so callers reach the bar's own views
   * through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is the RecyclerView; the SmartRefreshLayout is refreshLayout.
   */
  @NonNull
  public final RecyclerView swiperefreshlayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are final and set only here, so every reference is fixed once the subclass has mapped
   * the layout.
   */
  protected ActivitySleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView datePicker, LinearLayout dateTime, ViewBaseNavBarBinding header,
      LinearLayout noData, SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateTime = dateTime;
    this.header = header;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater use root's layout parameters without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepRecordBinding>inflateInternal(inflater, R.layout.activity_sleep_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySleepRecordBinding>inflateInternal(inflater, R.layout.activity_sleep_record, null, false, component);
  }

  public static ActivitySleepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_sleep_record. The cast assumes the library
    // returns this layout's binding class for that layout ID.
    return (ActivitySleepRecordBinding)bind(component, view, R.layout.activity_sleep_record);
  }
}
