/*
 * Holds typed references to the activity_condition_settings_for_triggering_stay_reminders layout:
 * the nav bar binding, a submit LinearLayout, an IndicatorSeekBar, a Spinner and three TextViews.
 * Callers obtain an instance through inflate or bind, and every overload ends in a ViewDataBinding
 * call with this layout's id. The concrete subclass then fills the final fields once through the
 * protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityConditionSettingsForTriggeringStayRemindersBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView tvSeekBar;

  @NonNull
  public final TextView tvSensitiveStayRadius;

  @NonNull
  public final TextView tvSpinner;

  protected ActivityConditionSettingsForTriggeringStayRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llSubmit, IndicatorSeekBar seekBar,
      Spinner spinner2, TextView tvSeekBar, TextView tvSensitiveStayRadius, TextView tvSpinner) {
    // The field count goes to ViewDataBinding. Each view is kept as passed and can't be replaced
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llSubmit = llSubmit;
    this.seekBar = seekBar;
    this.spinner2 = spinner2;
    this.tvSeekBar = tvSeekBar;
    this.tvSensitiveStayRadius = tvSensitiveStayRadius;
    this.tvSpinner = tvSpinner;
  }

  @NonNull
  public static ActivityConditionSettingsForTriggeringStayRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then follows the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConditionSettingsForTriggeringStayRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root, if any, only for layout
    // parameters.
    return ViewDataBinding.<ActivityConditionSettingsForTriggeringStayRemindersBinding>inflateInternal(inflater, R.layout.activity_condition_settings_for_triggering_stay_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConditionSettingsForTriggeringStayRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless, unattached variant below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConditionSettingsForTriggeringStayRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityConditionSettingsForTriggeringStayRemindersBinding>inflateInternal(inflater, R.layout.activity_condition_settings_for_triggering_stay_reminders, null, false, component);
  }

  public static ActivityConditionSettingsForTriggeringStayRemindersBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate variants.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConditionSettingsForTriggeringStayRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must come from this layout for the result to be this type.
    return (ActivityConditionSettingsForTriggeringStayRemindersBinding)bind(component, view, R.layout.activity_condition_settings_for_triggering_stay_reminders);
  }
}
