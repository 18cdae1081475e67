/*
 * Gives typed access to the activity_intercept_strange_calls layout: a CheckBox, two LinearLayouts
 * and the nested binding of the included navigation bar. Static inflate overloads create the tree
 * from that layout, and bind attaches to one that already exists. Overloads without a component
 * pass DataBindingUtil's default, and every path resolves through inflateInternal or the inherited
 * bind keyed on R.layout.activity_intercept_strange_calls.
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

public abstract class ActivityInterceptStrangeCallsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  /**
   * Nested binding for the included navigation bar, not a plain View.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llInterceptStrange;

  @NonNull
  public final LinearLayout llItem1;

  /**
   * Stores the views a subclass passes in field-name order; _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected ActivityInterceptStrangeCallsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox1, ViewBaseNavBarBinding header,
      LinearLayout llInterceptStrange, LinearLayout llItem1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.header = header;
    this.llInterceptStrange = llInterceptStrange;
    this.llItem1 = llItem1;
  }

  @NonNull
  public static ActivityInterceptStrangeCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterceptStrangeCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only place the layout resource is named for the parented form; the explicit type
    // argument sets the return type.
    return ViewDataBinding.<ActivityInterceptStrangeCallsBinding>inflateInternal(inflater, R.layout.activity_intercept_strange_calls, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterceptStrangeCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the overload below passes a null root and false, so the tree is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterceptStrangeCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInterceptStrangeCallsBinding>inflateInternal(inflater, R.layout.activity_intercept_strange_calls, null, false, component);
  }

  public static ActivityInterceptStrangeCallsBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterceptStrangeCallsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the inherited bind result to this type.
    return (ActivityInterceptStrangeCallsBinding)bind(component, view, R.layout.activity_intercept_strange_calls);
  }
}
