/*
 * Gives typed access to the old-phone layout's two edit fields, its included navigation bar
 * binding, its button and its code text view, and offers static factories that inflate
 * activity_old_phone or attach to a view inflated from it. The short forms use the default binding
 * component. The returned object is the library's binding for that layout, cast to this type.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityOldPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView tvcode;

  /**
   * _localFieldCount sets how many observer slots the parent reserves. The view references are
   * assigned once and never change.
   */
  protected ActivityOldPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et1, EditText et2, ViewBaseNavBarBinding header, Button loginBtn, TextView tvcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.et2 = et2;
    this.header = header;
    this.loginBtn = loginBtn;
    this.tvcode = tvcode;
  }

  @NonNull
  public static ActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOldPhoneBinding>inflateInternal(inflater, R.layout.activity_old_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root unattached, without a container's layout
    // parameters.
    return ViewDataBinding.<ActivityOldPhoneBinding>inflateInternal(inflater, R.layout.activity_old_phone, null, false, component);
  }

  public static ActivityOldPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOldPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_old_phone, because the
    // parent's bind returns a general binding.
    return (ActivityOldPhoneBinding)bind(component, view, R.layout.activity_old_phone);
  }
}
