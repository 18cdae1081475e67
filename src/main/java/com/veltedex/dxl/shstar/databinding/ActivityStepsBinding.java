/*
 * Exposes the views of the activity_steps layout as typed final fields and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload ends in one of two library calls, inflateInternal or bind, both keyed by
 * R.layout.activity_steps. That layout id is what selects the concrete subclass that fills the
 * fields. The overloads without a component only add DataBindingUtil.getDefaultComponent() and
 * forward to their deprecated twins.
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

import com.veltedex.dxl.shstar.R;
import com.veltedex.dxl.shstar.components.CircleProgressBar;

public abstract class ActivityStepsBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar colorProgressView;

  /**
   * Holds a binding of the included navigation bar, not a plain view; that bar's own views live as
   * fields on it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  /**
   * Takes views the subclass has already located; _localFieldCount is the number of observable
   * slots the base class tracks, and ActivityStepsBindingImpl passes 1, the slot used for header.
   */
  protected ActivityStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar colorProgressView, ViewBaseNavBarBinding header, LinearLayout llItem1,
      LinearLayout llItem2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorProgressView = colorProgressView;
    this.header = header;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepsBinding>inflateInternal(inflater, R.layout.activity_steps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false inflates the root on its own, so the caller must add it
   * to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStepsBinding>inflateInternal(inflater, R.layout.activity_steps, null, false, component);
  }

  public static ActivityStepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated, using the activity_steps id to pick the binding type;
   * no inflation happens here.
   */
  @Deprecated
  public static ActivityStepsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStepsBinding)bind(component, view, R.layout.activity_steps);
  }
}
