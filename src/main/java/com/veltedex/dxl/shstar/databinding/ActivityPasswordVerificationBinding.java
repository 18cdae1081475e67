/*
 * Gives typed access to the password verification layout: the included navigation bar, a password
 * EditText, an ImageView beside it and a Button. The constructor stores each view once from the
 * subclass's slot array. The static inflate and bind overloads all lead to inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_password_verification, and the forms without a
 * component argument use DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityPasswordVerificationBinding extends ViewDataBinding {
  /**
   * A binding for the included navigation bar, not a View; the bar's own views are reached through
   * it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ImageView pwdIsshow1;

  /**
   * Views arrive already cast by the subclass; _localFieldCount is the number of observed fields
   * it tracks.
   */
  protected ActivityPasswordVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, Button loginBtn, EditText passwordEt,
      ImageView pwdIsshow1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.loginBtn = loginBtn;
    this.passwordEt = passwordEt;
    this.pwdIsshow1 = pwdIsshow1;
  }

  @NonNull
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it, typed
    // through the generic argument.
    return ViewDataBinding.<ActivityPasswordVerificationBinding>inflateInternal(inflater, R.layout.activity_password_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation with a null parent, so no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordVerificationBinding>inflateInternal(inflater, R.layout.activity_password_verification, null, false, component);
  }

  public static ActivityPasswordVerificationBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, so the result is cast back to
    // this type.
    return (ActivityPasswordVerificationBinding)bind(component, view, R.layout.activity_password_verification);
  }
}
