/*
 * Typed view holder for the activity_reg_register layout: a CheckBox, three EditTexts, an
 * ImageView, two LinearLayouts, four TextViews and the included nav bar binding. Each static
 * inflate overload delegates to ViewDataBinding.inflateInternal with
 * R.layout.activity_reg_register, and those lacking a component argument substitute
 * DataBindingUtil's default component. bind reuses an existing inflated view rather than creating
 * a tree.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityRegRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreement1;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final LinearLayout loginFl;

  @NonNull
  public final ImageView pwdIsshow1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvcode;

  /**
   * Twelve view arguments in alphabetical field order; a subclass that reorders them would store
   * views in the wrong fields, and when the types match, as with the three EditTexts, no cast
   * would catch it.
   */
  protected ActivityRegRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreement1, EditText et1, EditText et2, EditText et3, ViewBaseNavBarBinding header,
      LinearLayout loginBtn, LinearLayout loginFl, ImageView pwdIsshow1, TextView text1,
      TextView tvPrivacyAgreement, TextView tvUserAgreement, TextView tvcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.header = header;
    this.loginBtn = loginBtn;
    this.loginFl = loginFl;
    this.pwdIsshow1 = pwdIsshow1;
    this.text1 = text1;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvcode = tvcode;
  }

  @NonNull
  public static ActivityRegRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree under root; false keeps it detached and only
    // borrows root's layout parameters.
    return ViewDataBinding.<ActivityRegRegisterBinding>inflateInternal(inflater, R.layout.activity_reg_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so no layout parameters come from a parent.
    return ViewDataBinding.<ActivityRegRegisterBinding>inflateInternal(inflater, R.layout.activity_reg_register, null, false, component);
  }

  public static ActivityRegRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against R.layout.activity_reg_register and casts the returned binding to this
    // type.
    return (ActivityRegRegisterBinding)bind(component, view, R.layout.activity_reg_register);
  }
}
