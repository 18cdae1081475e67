/*
 * Gives typed access to the activity_steps_history layout: a LineChart, a TextView and the
 * included navigation bar binding. Static factories either inflate R.layout.activity_steps_history
 * through inflateInternal or wrap an existing view through bind. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which are
 * the only ones that reach the library.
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

import com.github.mikephil.charting.charts.LineChart;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityStepsHistoryBinding extends ViewDataBinding {
  /**
   * A chart view from the MPAndroidChart library; its data and styling are set elsewhere and are
   * not driven by this binding.
   */
  @NonNull
  public final LineChart chart1;

  /**
   * Binding of the included navigation bar rather than a view; it is tracked as observable slot 0
   * by the subclass.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final TextView tvSteps;

  /**
   * Only stores the references; which array entry feeds which field is decided by
   * ActivityStepsHistoryBindingImpl.
   */
  protected ActivityStepsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart1, ViewBaseNavBarBinding header, TextView tvSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.header = header;
    this.tvSteps = tvSteps;
  }

  @NonNull
  public static ActivityStepsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepsHistoryBinding>inflateInternal(inflater, R.layout.activity_steps_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached for the caller to
    // place.
    return ViewDataBinding.<ActivityStepsHistoryBinding>inflateInternal(inflater, R.layout.activity_steps_history, null, false, component);
  }

  public static ActivityStepsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated view; the activity_steps_history id selects the binding class to
    // build.
    return (ActivityStepsHistoryBinding)bind(component, view, R.layout.activity_steps_history);
  }
}
