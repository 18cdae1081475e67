package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityDevInfoBinding extends ViewDataBinding {
  protected ActivityDevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevInfoBinding>inflateInternal(inflater, R.layout.activity_dev_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevInfoBinding>inflateInternal(inflater, R.layout.activity_dev_info, null, false, component);
  }

  public static ActivityDevInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDevInfoBinding)bind(component, view, R.layout.activity_dev_info);
  }
}
