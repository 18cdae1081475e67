/*
 * Holds typed, non-null references to the views of the activity_reminder_settings layout: a
 * phone-number EditText, a banner ImageView, a submit LinearLayout, two TextViews and the included
 * navigation-bar binding. Static factories either inflate that layout or attach to an existing
 * view. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityReminderSettingsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneNotifyNumber;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivYtzxSzfdBanner;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSms;

  /**
   * The concrete subclass supplies each view already cast from its mapped slot. _localFieldCount
   * is the number of fields it observes.
   */
  protected ActivityReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhoneNotifyNumber, ViewBaseNavBarBinding header, ImageView ivYtzxSzfdBanner,
      LinearLayout llSubmit, TextView tvPhone, TextView tvSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneNotifyNumber = etPhoneNotifyNumber;
    this.header = header;
    this.ivYtzxSzfdBanner = ivYtzxSzfdBanner;
    this.llSubmit = llSubmit;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
  }

  @NonNull
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any failure to inflate comes from inflateInternal. When attachToRoot is true, the layout is
    // added to root.
    return ViewDataBinding.<ActivityReminderSettingsBinding>inflateInternal(inflater, R.layout.activity_reminder_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityReminderSettingsBinding>inflateInternal(inflater, R.layout.activity_reminder_settings, null, false, component);
  }

  public static ActivityReminderSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReminderSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, then casts the result to this layout's binding type.
    return (ActivityReminderSettingsBinding)bind(component, view, R.layout.activity_reminder_settings);
  }
}
