/*
 * Holds typed references to the activity_more layout's included header binding and its four
 * LinearLayout rows, created by inflating the layout or by binding an existing root view.
 * Overloads without a component pass DataBindingUtil's default component to the ones that take it,
 * which call ViewDataBinding with activity_more's layout id.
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

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout itemNzLayout;

  @NonNull
  public final LinearLayout itemSecurityGuard;

  @NonNull
  public final LinearLayout itemYccqLayout;

  @NonNull
  public final LinearLayout itemYcgjLayout;

  /**
   * The subclass passes these arguments by position, so changing this parameter order means
   * changing its call too.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout itemNzLayout, LinearLayout itemSecurityGuard,
      LinearLayout itemYccqLayout, LinearLayout itemYcgjLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.itemNzLayout = itemNzLayout;
    this.itemSecurityGuard = itemSecurityGuard;
    this.itemYccqLayout = itemYccqLayout;
    this.itemYcgjLayout = itemYcgjLayout;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
  }

  public static ActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_more layout id and narrows it to this type.
    return (ActivityMoreBinding)bind(component, view, R.layout.activity_more);
  }
}
