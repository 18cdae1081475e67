/*
 * Typed view holder for the activity_target_steps_per_day_frequency layout. Public final fields
 * expose the progress edit text, the seek bar, the send row and the included nav bar binding.
 * Static inflate and bind factories create instances. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this same layout resource, so the concrete subclass
 * fills the fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityTargetStepsPerDayFrequencyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etProgress;

  /**
   * Holds the binding object of the included nav bar layout, not a View; its own views are reached
   * through this field.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSendInstruct;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Receives views the subclass has already located, so no lookup happens here; _localFieldCount
   * tells the base class how many observed fields it must track.
   */
  protected ActivityTargetStepsPerDayFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etProgress, ViewBaseNavBarBinding header,
      LinearLayout llSendInstruct, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etProgress = etProgress;
    this.header = header;
    this.llSendInstruct = llSendInstruct;
    this.seekBar = seekBar;
  }

  @NonNull
  public static ActivityTargetStepsPerDayFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTargetStepsPerDayFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout parameters and the view stays detached.
    return ViewDataBinding.<ActivityTargetStepsPerDayFrequencyBinding>inflateInternal(inflater, R.layout.activity_target_steps_per_day_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTargetStepsPerDayFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTargetStepsPerDayFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated with no parent and no parent layout
    // parameters.
    return ViewDataBinding.<ActivityTargetStepsPerDayFrequencyBinding>inflateInternal(inflater, R.layout.activity_target_steps_per_day_frequency, null, false, component);
  }

  public static ActivityTargetStepsPerDayFrequencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTargetStepsPerDayFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of this layout for the cast to hold.
    return (ActivityTargetStepsPerDayFrequencyBinding)bind(component, view, R.layout.activity_target_steps_per_day_frequency);
  }
}
