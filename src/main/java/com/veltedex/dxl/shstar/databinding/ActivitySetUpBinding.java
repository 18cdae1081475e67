/*
 * Typed holder for the activity_set_up layout, exposing ten LinearLayouts and two TextViews; it
 * has no included binding field. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_set_up, the ones without a component argument use DataBindingUtil's default,
 * and bind attaches to a tree already inflated.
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

public abstract class ActivitySetUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout instructions;

  @NonNull
  public final LinearLayout itemAbout;

  @NonNull
  public final LinearLayout itemCardRecharge;

  @NonNull
  public final LinearLayout itemCheck;

  /**
   * itemLogout is a TextView while itemlogout is a LinearLayout; the names differ only in case, so
   * check which view a change needs.
   */
  @NonNull
  public final TextView itemLogout;

  @NonNull
  public final LinearLayout itemNews;

  @NonNull
  public final LinearLayout itemPassWord;

  @NonNull
  public final LinearLayout itemPhone;

  @NonNull
  public final LinearLayout itemRecommend;

  @NonNull
  public final LinearLayout itemlogout;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final TextView tvAppVersionName;

  /**
   * Arguments follow alphabetical field order; swapping two LinearLayout arguments, such as
   * itemNews and itemPhone, would compile and silently store views in the wrong fields.
   */
  protected ActivitySetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout instructions, LinearLayout itemAbout, LinearLayout itemCardRecharge,
      LinearLayout itemCheck, TextView itemLogout, LinearLayout itemNews, LinearLayout itemPassWord,
      LinearLayout itemPhone, LinearLayout itemRecommend, LinearLayout itemlogout,
      LinearLayout loginBtn, TextView tvAppVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructions = instructions;
    this.itemAbout = itemAbout;
    this.itemCardRecharge = itemCardRecharge;
    this.itemCheck = itemCheck;
    this.itemLogout = itemLogout;
    this.itemNews = itemNews;
    this.itemPassWord = itemPassWord;
    this.itemPhone = itemPhone;
    this.itemRecommend = itemRecommend;
    this.itemlogout = itemlogout;
    this.loginBtn = loginBtn;
    this.tvAppVersionName = tvAppVersionName;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned tree is standalone.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, null, false, component);
  }

  public static ActivitySetUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.activity_set_up on view to this type.
    return (ActivitySetUpBinding)bind(component, view, R.layout.activity_set_up);
  }
}
