/*
 * Declares the binding for the service description screen layout, whose only exposed member is the
 * included navigation bar binding. The static inflate and bind methods pass
 * R.layout.activity_service_description to ViewDataBinding, and a subclass supplies the header
 * through the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityServiceDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * header is assigned once here and is never reassigned.
   */
  protected ActivityServiceDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ActivityServiceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityServiceDescriptionBinding>inflateInternal(inflater, R.layout.activity_service_description, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityServiceDescriptionBinding>inflateInternal(inflater, R.layout.activity_service_description, null, false, component);
  }

  public static ActivityServiceDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast holds only for a view inflated from this layout.
    return (ActivityServiceDescriptionBinding)bind(component, view, R.layout.activity_service_description);
  }
}
