/*
 * Holds typed references to twelve views of the activity_login_page layout and offers static
 * factories that create the binding. inflate builds a new view tree and bind wraps one that
 * already exists. The public forms supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. Unlike the other bindings
 * here, every field is a plain View and there is no nested header binding, so the subclass only
 * has to store views.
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

public abstract class ActivityLoginPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLoneClickLogin;

  @NonNull
  public final CheckBox agreement1;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView ivSdhx2qDlTk123;

  @NonNull
  public final LinearLayout loginBtn;

  @NonNull
  public final EditText loginUser;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final ImageView pwdIsshow1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters follow field order. Several share a type (two CheckBox, two EditText, two
   * ImageView, two LinearLayout and four TextView), so a subclass that swaps two of the same type
   * still compiles but stores the wrong views.
   */
  protected ActivityLoginPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLoneClickLogin, CheckBox agreement1, CheckBox checkBox1,
      TextView forgetPassword, ImageView ivSdhx2qDlTk123, LinearLayout loginBtn, EditText loginUser,
      EditText passwordEt, ImageView pwdIsshow1, TextView text1, TextView tvAgreement,
      TextView tvRegister) {
    // _localFieldCount is handed straight to ViewDataBinding; the rest of the constructor only
    // stores references, each final and set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.LLoneClickLogin = LLoneClickLogin;
    this.agreement1 = agreement1;
    this.checkBox1 = checkBox1;
    this.forgetPassword = forgetPassword;
    this.ivSdhx2qDlTk123 = ivSdhx2qDlTk123;
    this.loginBtn = loginBtn;
    this.loginUser = loginUser;
    this.passwordEt = passwordEt;
    this.pwdIsshow1 = pwdIsshow1;
    this.text1 = text1;
    this.tvAgreement = tvAgreement;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the inflater apply its layout params to the new root; attachToRoot
    // true also adds the tree to it.
    return ViewDataBinding.<ActivityLoginPageBinding>inflateInternal(inflater, R.layout.activity_login_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is returned detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<ActivityLoginPageBinding>inflateInternal(inflater, R.layout.activity_login_page, null, false, component);
  }

  public static ActivityLoginPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding returns for the view, and the cast
    // assumes it is this type.
    return (ActivityLoginPageBinding)bind(component, view, R.layout.activity_login_page);
  }
}
