/*
 * Holds typed references to the activity_daily_reminder layout: the nav bar binding, a GridLayout,
 * two LinearLayouts and a RecyclerView. Its inflate and bind entry points all end in
 * ViewDataBinding calls with R.layout.activity_daily_reminder. A concrete subclass fills the final
 * fields once through the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityDailyReminderBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final GridLayout llItemAdd;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView swiperefreshlayout;

  protected ActivityDailyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, GridLayout llItemAdd, LinearLayout llSave, LinearLayout noData,
      RecyclerView swiperefreshlayout) {
    // Only the count reaches ViewDataBinding; the four views and the header are stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llItemAdd = llItemAdd;
    this.llSave = llSave;
    this.noData = noData;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root, if non-null, only provides
    // layout parameters.
    return ViewDataBinding.<ActivityDailyReminderBinding>inflateInternal(inflater, R.layout.activity_daily_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<ActivityDailyReminderBinding>inflateInternal(inflater, R.layout.activity_daily_reminder, null, false, component);
  }

  public static ActivityDailyReminderBinding bind(@NonNull View view) {
    // Routes through the default component, like the inflate shortcuts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_daily_reminder.
    return (ActivityDailyReminderBinding)bind(component, view, R.layout.activity_daily_reminder);
  }
}
