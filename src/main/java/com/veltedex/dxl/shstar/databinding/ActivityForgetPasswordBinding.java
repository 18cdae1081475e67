/*
 * Holds typed references to the views of the activity_forget_password layout and offers static
 * factories that create them. The inflate overloads build a new view tree, and the bind overloads
 * wrap a tree that already exists. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which hand the layout
 * id to ViewDataBinding to do the work. A concrete subclass finds the views and passes them to the
 * protected constructor, which only stores them.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  /**
   * header is itself a binding for the included layout, not a plain View, so the views inside that
   * layout are reached through its own fields.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView pwdIsshow1;

  @NonNull
  public final ImageView pwdIsshow2;

  @NonNull
  public final TextView tvcode;

  /**
   * Arguments arrive in the order the fields are declared. Four of them are EditText, so a
   * subclass that swaps two of them still compiles but stores the wrong views. Each field is final
   * and is set only here.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText et1, EditText et2, EditText et3,
      EditText et4, ViewBaseNavBarBinding header, ImageView pwdIsshow1, ImageView pwdIsshow2,
      TextView tvcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.header = header;
    this.pwdIsshow1 = pwdIsshow1;
    this.pwdIsshow2 = pwdIsshow2;
    this.tvcode = tvcode;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree comes back detached, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding comes back from ViewDataBinding, and the cast assumes it
    // is this type.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
