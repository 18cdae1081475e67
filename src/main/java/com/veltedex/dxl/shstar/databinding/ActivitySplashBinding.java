/*
 * Exposes the splash screen's views and the factory methods that inflate R.layout.activity_splash
 * or bind an existing view. Each call goes to the data binding library, using the default
 * component unless one is given.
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

import com.youth.banner.Banner;

import com.veltedex.dxl.shstar.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * Banner is a third-party view type. The subclass casts slot 1 to it.
   */
  @NonNull
  public final Banner bannerMsg;

  @NonNull
  public final TextView butStart;

  /**
   * This is a TextView from the layout, not the root view. The root FrameLayout is reached through
   * getRoot().
   */
  @NonNull
  public final TextView view;

  /**
   * Only the subclass calls this, and it passes 0 for _localFieldCount because the splash layout
   * observes nothing.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerMsg, TextView butStart, TextView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMsg = bannerMsg;
    this.butStart = butStart;
    this.view = view;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach getRoot().
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
