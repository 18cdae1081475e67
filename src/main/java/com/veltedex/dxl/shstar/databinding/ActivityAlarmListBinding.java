/*
 * Binds the alarm-list layout to two typed fields, a FrameLayout and the binding of the included
 * navigation bar. Its static inflate and bind entry points all resolve to activity_alarm_list
 * through the ViewDataBinding helpers, and a subclass supplies the views through the protected
 * constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout devMoreRecharge;

  /**
   * Binding of the included navigation bar layout rather than a plain view.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * Receives views already located by a subclass; _localFieldCount is the number of child bindings
   * that subclass observes.
   */
  protected ActivityAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout devMoreRecharge, ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devMoreRecharge = devMoreRecharge;
    this.header = header;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the layout's root element are not applied.
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, null, false, component);
  }

  /**
   * The view must come from activity_alarm_list, since the result is cast to this type.
   */
  public static ActivityAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmListBinding)bind(component, view, R.layout.activity_alarm_list);
  }
}
