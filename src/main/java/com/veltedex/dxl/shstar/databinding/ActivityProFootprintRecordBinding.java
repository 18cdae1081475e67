/*
 * Holds typed references to the eleven widgets of the activity_pro_footprint_record layout and
 * provides static entry points that either inflate that layout or attach to a view that is already
 * inflated. Every entry point ends in ViewDataBinding, which builds a concrete subclass; that
 * subclass passes the views it found up through the protected constructor. The shorter factories
 * only add the default binding component before delegating, so the overloads differ only in the
 * parent and attach choices.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityProFootprintRecordBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView datePicker;

  @NonNull
  public final LinearLayout dateTime;

  @NonNull
  public final FrameLayout mNavBar;

  @NonNull
  public final FrameLayout navBackBtn;

  @NonNull
  public final TextView navRightBtn;

  @NonNull
  public final TextView navRightBtn2;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as a RecyclerView despite its name: it is the widget found under the swiperefreshlayout
   * id, and the SmartRefreshLayout is held separately in refreshLayout.
   */
  @NonNull
  public final RecyclerView swiperefreshlayout;

  @NonNull
  public final TimePicker time1;

  @NonNull
  public final TimePicker time2;

  /**
   * Only subclasses call this, with views already located in the inflated tree. Parameters are
   * ordered by field name, not by layout position, so each argument must match its slot by type
   * and name.
   */
  protected ActivityProFootprintRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView datePicker, LinearLayout dateTime, FrameLayout mNavBar,
      FrameLayout navBackBtn, TextView navRightBtn, TextView navRightBtn2, LinearLayout noData,
      SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout, TimePicker time1,
      TimePicker time2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateTime = dateTime;
    this.mNavBar = mNavBar;
    this.navBackBtn = navBackBtn;
    this.navRightBtn = navRightBtn;
    this.navRightBtn2 = navRightBtn2;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.time1 = time1;
    this.time2 = time2;
  }

  @NonNull
  public static ActivityProFootprintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil currently holds, then delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProFootprintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated tree is added
    // to it, as with LayoutInflater. Either way, the binding refers to this layout's own root.
    return ViewDataBinding.<ActivityProFootprintRecordBinding>inflateInternal(inflater, R.layout.activity_pro_footprint_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProFootprintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProFootprintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityProFootprintRecordBinding>inflateInternal(inflater, R.layout.activity_pro_footprint_record, null, false, component);
  }

  public static ActivityProFootprintRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProFootprintRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one. The
    // cast assumes the view really comes from activity_pro_footprint_record.
    return (ActivityProFootprintRecordBinding)bind(component, view, R.layout.activity_pro_footprint_record);
  }
}
