/*
 * Holds typed references to the views of R.layout.activity_pro_dev_more_tracking: the included nav
 * bar binding, the RadioGroup rgTrackingTime, the TextView locTypeAddressTv and the LinearLayout
 * llSendInstruct. Every inflate overload goes through ViewDataBinding.inflateInternal with that
 * layout id, and both bind overloads go through ViewDataBinding.bind. The runtime then constructs
 * the concrete subclass, which locates these views and passes them to the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityProDevMoreTrackingBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSendInstruct;

  @NonNull
  public final TextView locTypeAddressTv;

  @NonNull
  public final RadioGroup rgTrackingTime;

  /**
   * Only subclasses call this; the views arrive already located, in the alphabetical order of the
   * fields, and _localFieldCount sizes the parent's observed-field table.
   */
  protected ActivityProDevMoreTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, LinearLayout llSendInstruct,
      TextView locTypeAddressTv, RadioGroup rgTrackingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llSendInstruct = llSendInstruct;
    this.locTypeAddressTv = locTypeAddressTv;
    this.rgTrackingTime = rgTrackingTime;
  }

  @NonNull
  public static ActivityProDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is null unless the app has installed a default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProDevMoreTrackingBinding>inflateInternal(inflater, R.layout.activity_pro_dev_more_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProDevMoreTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityProDevMoreTrackingBinding>inflateInternal(inflater, R.layout.activity_pro_dev_more_tracking, null, false, component);
  }

  public static ActivityProDevMoreTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProDevMoreTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root of a tree inflated from activity_pro_dev_more_tracking.
    return (ActivityProDevMoreTrackingBinding)bind(component, view, R.layout.activity_pro_dev_more_tracking);
  }
}
