/*
 * Gives typed access to the views of the SMS and phone recharge screen and the static ways to
 * obtain them. The inflate overloads create R.layout.activity_sms_phone_recharge_service, the bind
 * overloads attach to an existing view, and the variants without a component argument supply the
 * library default. The concrete subclass fills every final field once through the protected
 * constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivitySmsPhoneRechargeServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  /**
   * checkBox1 and checkBox2 are separate views, and nothing in this class links their checked
   * states. If only one of the two may be checked, the screen's code has to enforce it.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  /**
   * Binding of the included navigation bar; its views are reached through this object.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout itemWx;

  @NonNull
  public final LinearLayout itemZfb;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llVip1;

  @NonNull
  public final LinearLayout llVip3;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final TextView tvAfterTime;

  @NonNull
  public final TextView tvDeviceNumber;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order used in the
   * subclass.
   */
  protected ActivitySmsPhoneRechargeServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, CheckBox checkBox1, CheckBox checkBox2,
      ViewBaseNavBarBinding header, LinearLayout itemWx, LinearLayout itemZfb, ImageView ivTab,
      LinearLayout llLayout1, LinearLayout llVip1, LinearLayout llVip3, LinearLayout submit,
      TextView tvAfterTime, TextView tvDeviceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.header = header;
    this.itemWx = itemWx;
    this.itemZfb = itemZfb;
    this.ivTab = ivTab;
    this.llLayout1 = llLayout1;
    this.llVip1 = llVip1;
    this.llVip3 = llVip3;
    this.submit = submit;
    this.tvAfterTime = tvAfterTime;
    this.tvDeviceNumber = tvDeviceNumber;
  }

  @NonNull
  public static ActivitySmsPhoneRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component to the component-taking overload, which is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsPhoneRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmsPhoneRechargeServiceBinding>inflateInternal(inflater, R.layout.activity_sms_phone_recharge_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmsPhoneRechargeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmsPhoneRechargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets default layout parameters and is not attached to anything.
    return ViewDataBinding.<ActivitySmsPhoneRechargeServiceBinding>inflateInternal(inflater, R.layout.activity_sms_phone_recharge_service, null, false, component);
  }

  public static ActivitySmsPhoneRechargeServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmsPhoneRechargeServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding for activity_sms_phone_recharge_service
    // from the layout ID passed here.
    return (ActivitySmsPhoneRechargeServiceBinding)bind(component, view, R.layout.activity_sms_phone_recharge_service);
  }
}
