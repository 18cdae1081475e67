/*
 * Holds the bottom navigation view, the MainViewPager and the included nav bar binding of
 * activity_pro_tab_bar. It also provides static factories that inflate the layout or attach to an
 * existing view. Each factory ends in ViewDataBinding, which constructs the concrete subclass that
 * supplies these three fields through the protected constructor.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltedex.dxl.shstar.page.home.weight.MainViewPager;

public abstract class ActivityProTabBarBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * A binding object for the included bar layout rather than a View, so the bar's widgets are
   * reached through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final MainViewPager viewPage;

  /**
   * Argument order follows the field names: bottomNav first, then header, then viewPage.
   */
  protected ActivityProTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, ViewBaseNavBarBinding header, MainViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.header = header;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityProTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<ActivityProTabBarBinding>inflateInternal(inflater, R.layout.activity_pro_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the root.
    return ViewDataBinding.<ActivityProTabBarBinding>inflateInternal(inflater, R.layout.activity_pro_tab_bar, null, false, component);
  }

  public static ActivityProTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_pro_tab_bar instead of creating a new tree.
    return (ActivityProTabBarBinding)bind(component, view, R.layout.activity_pro_tab_bar);
  }
}
