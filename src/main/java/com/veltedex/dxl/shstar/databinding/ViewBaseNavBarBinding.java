/*
 * Describes the shared navigation bar layout: eight views plus a bindable title string. A concrete
 * subclass supplies the views and implements setTitle, while getTitle reads the mTitle field that
 * the subclass writes. The static inflate overloads build a new tree from
 * R.layout.view_base_nav_bar, and bind wraps an existing one. Overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ViewBaseNavBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  /**
   * A FrameLayout within the bar, distinct from mNavBarView, which is the bar's outer
   * LinearLayout.
   */
  @NonNull
  public final FrameLayout mNavBar;

  @NonNull
  public final LinearLayout mNavBarView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final FrameLayout navBackBtn;

  @NonNull
  public final TextView navTitleTv;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Holds the last value given to setTitle; it stays null until a title is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * The subclass passes the views found in the inflated tree; after this they cannot be
   * reassigned.
   */
  protected ViewBaseNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, FrameLayout mNavBar, LinearLayout mNavBarView, ImageView more,
      FrameLayout navBackBtn, TextView navTitleTv, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.mNavBar = mNavBar;
    this.mNavBarView = mNavBarView;
    this.more = more;
    this.navBackBtn = navBackBtn;
    this.navTitleTv = navTitleTv;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mTitle.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewBaseNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBaseNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the bar's root is added to root and the binding is returned for it.
    return ViewDataBinding.<ViewBaseNavBarBinding>inflateInternal(inflater, R.layout.view_base_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBaseNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBaseNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the bar without a parent, so no container layout params are applied.
    return ViewDataBinding.<ViewBaseNavBarBinding>inflateInternal(inflater, R.layout.view_base_nav_bar, null, false, component);
  }

  public static ViewBaseNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBaseNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_base_nav_bar for the cast to succeed.
    return (ViewBaseNavBarBinding)bind(component, view, R.layout.view_base_nav_bar);
  }
}
