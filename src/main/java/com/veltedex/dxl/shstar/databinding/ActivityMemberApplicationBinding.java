/*
 * Gives typed access to the activity_member_application layout's frame container and its included
 * header binding, created by inflating that layout or by binding an existing root view. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * the ones that take it.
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

public abstract class ActivityMemberApplicationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutMaillist;

  /**
   * Nested binding for the included view_base_nav_bar layout; the views of that layout are reached
   * through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * Both references are set once here and stay fixed for the binding's lifetime.
   */
  protected ActivityMemberApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayoutMaillist, ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutMaillist = frameLayoutMaillist;
    this.header = header;
  }

  @NonNull
  public static ActivityMemberApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberApplicationBinding>inflateInternal(inflater, R.layout.activity_member_application, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns a detached tree.
    return ViewDataBinding.<ActivityMemberApplicationBinding>inflateInternal(inflater, R.layout.activity_member_application, null, false, component);
  }

  public static ActivityMemberApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberApplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_member_application tree for this cast to match.
    return (ActivityMemberApplicationBinding)bind(component, view, R.layout.activity_member_application);
  }
}
