/*
 * Holds typed references to the views of the activity_manual_binding layout and creates them by
 * inflating that layout or by attaching to a view tree already inflated from it. Each inflate or
 * bind overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one, and that overload does the work through ViewDataBinding.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityManualBindingBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
   * it; the three view references are set once here and are final.
   */
  protected ActivityManualBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, EditText etUser, ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.etUser = etUser;
    this.header = header;
  }

  @NonNull
  public static ActivityManualBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManualBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_manual_binding under root; when attachToRoot is false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityManualBindingBinding>inflateInternal(inflater, R.layout.activity_manual_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManualBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManualBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attachToRoot, the returned tree is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityManualBindingBinding>inflateInternal(inflater, R.layout.activity_manual_binding, null, false, component);
  }

  public static ActivityManualBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManualBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_manual_binding layout id and narrows it to this type.
    return (ActivityManualBindingBinding)bind(component, view, R.layout.activity_manual_binding);
  }
}
