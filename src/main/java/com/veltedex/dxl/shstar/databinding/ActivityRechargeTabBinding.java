/*
 * Holds typed references to the views of the activity_recharge_tab layout: an included nav bar
 * binding, two tabs each made of a LinearLayout, a TextView and a plain View, and a MainViewPager.
 * Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_recharge_tab, and the overloads without a component argument fill in
 * DataBindingUtil's default component. The constructor is protected, so instances come from a
 * subclass that has already located each view.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;
import com.veltedex.dxl.shstar.page.home.weight.MainViewPager;

public abstract class ActivityRechargeTabBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final TextView tabImg1;

  @NonNull
  public final TextView tabImg2;

  @NonNull
  public final View tabView1;

  @NonNull
  public final View tabView2;

  @NonNull
  public final MainViewPager viewPage;

  /**
   * Stores the given views unchanged; _localFieldCount is handed to the superclass to size its
   * table of observed fields.
   */
  protected ActivityRechargeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout tab1, LinearLayout tab2, TextView tabImg1,
      TextView tabImg2, View tabView1, View tabView2, MainViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabImg1 = tabImg1;
    this.tabImg2 = tabImg2;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityRechargeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // parameters, as in LayoutInflater.
    return ViewDataBinding.<ActivityRechargeTabBinding>inflateInternal(inflater, R.layout.activity_recharge_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityRechargeTabBinding>inflateInternal(inflater, R.layout.activity_recharge_tab, null, false, component);
  }

  public static ActivityRechargeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than creating one.
    return (ActivityRechargeTabBinding)bind(component, view, R.layout.activity_recharge_tab);
  }
}
