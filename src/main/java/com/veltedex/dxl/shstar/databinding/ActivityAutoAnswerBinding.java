/*
 * Holds typed references to the views of activity_auto_answer: a CheckBox, the included nav bar
 * binding and a LinearLayout, plus static methods that inflate or bind that layout. Each method
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_auto_answer, so the
 * object returned is whatever the binding library creates for that layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and then follow the deprecated
 * path.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityAutoAnswerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llInterceptStrange;

  /**
   * Fields are final and set only here; the parameter order is what a subclass must follow, and
   * _localFieldCount tells the base class how many fields it observes.
   */
  protected ActivityAutoAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox1, ViewBaseNavBarBinding header, LinearLayout llInterceptStrange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.header = header;
    this.llInterceptStrange = llInterceptStrange;
  }

  @NonNull
  public static ActivityAutoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // tree is not added to it.
    return ViewDataBinding.<ActivityAutoAnswerBinding>inflateInternal(inflater, R.layout.activity_auto_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAutoAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view comes back detached.
    return ViewDataBinding.<ActivityAutoAnswerBinding>inflateInternal(inflater, R.layout.activity_auto_answer, null, false, component);
  }

  public static ActivityAutoAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed by the layout id, and its result is cast to this type.
    return (ActivityAutoAnswerBinding)bind(component, view, R.layout.activity_auto_answer);
  }
}
