/*
 * Gives typed access to the one TextView of the view_leave_message layout, either by inflating
 * that layout or by attaching to a view already inflated from it. The shorter inflate and bind
 * overloads fetch the default binding component and pass it on to the deprecated overloads, which
 * do the work through the ViewDataBinding base class.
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

import com.veltedex.dxl.shstar.R;

public abstract class ViewLeaveMessageBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, so it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final TextView tvName;

  protected ViewLeaveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ViewLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil as default, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLeaveMessageBinding>inflateInternal(inflater, R.layout.view_leave_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the layout's root view are not applied; the
    // caller sets layout parameters when adding the view.
    return ViewDataBinding.<ViewLeaveMessageBinding>inflateInternal(inflater, R.layout.view_leave_message, null, false, component);
  }

  public static ViewLeaveMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeaveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLeaveMessageBinding)bind(component, view, R.layout.view_leave_message);
  }
}
