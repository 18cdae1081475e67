/*
 * Typed view holder for the activity_t012_warn layout, with fifteen final fields for its check
 * boxes, banner image, row containers, text views and the included nav bar binding. The protected
 * constructor sets each field once, and a subclass calls it with views it has already located. The
 * static inflate and bind overloads are the entry points, and each ends in a ViewDataBinding
 * helper keyed by R.layout.activity_t012_warn.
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

public abstract class ActivityT012WarnBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbApp1;

  @NonNull
  public final CheckBox cbPhone1;

  @NonNull
  public final CheckBox cbSms1;

  /**
   * Holds the binding of the included nav bar layout rather than a plain view, so that layout's
   * views are reached through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivYtzxSzfdBanner;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass tracks; every
   * other argument is stored unchanged into the field of the same name.
   */
  protected ActivityT012WarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbApp1, CheckBox cbPhone1, CheckBox cbSms1, ViewBaseNavBarBinding header,
      ImageView ivYtzxSzfdBanner, LinearLayout llItem1, LinearLayout llItem2,
      LinearLayout llItem3, LinearLayout llPhone, TextView tvItem1, TextView tvPhone,
      TextView tvSms, TextView tvTip1, TextView tvTip2, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbApp1 = cbApp1;
    this.cbPhone1 = cbPhone1;
    this.cbSms1 = cbSms1;
    this.header = header;
    this.ivYtzxSzfdBanner = ivYtzxSzfdBanner;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llPhone = llPhone;
    this.tvItem1 = tvItem1;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityT012WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityT012WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource under root and returns the binding built for
    // the inflated view.
    return ViewDataBinding.<ActivityT012WarnBinding>inflateInternal(inflater, R.layout.activity_t012_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityT012WarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityT012WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false gives a detached view whose root layout params from XML
    // are not applied.
    return ViewDataBinding.<ActivityT012WarnBinding>inflateInternal(inflater, R.layout.activity_t012_warn, null, false, component);
  }

  public static ActivityT012WarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityT012WarnBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds or builds the binding for an already inflated view; the cast
    // assumes that view came from activity_t012_warn.
    return (ActivityT012WarnBinding)bind(component, view, R.layout.activity_t012_warn);
  }
}
