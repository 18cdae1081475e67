/*
 * Holds typed references to the views of the activity_t013_warn layout and offers static factories
 * that either inflate that layout or attach to an already inflated view. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id. The default-component
 * overloads only fill in DataBindingUtil.getDefaultComponent() before delegating. The concrete
 * subclass supplies the views through the protected constructor, so the public fields are fixed
 * once construction ends.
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

public abstract class ActivityT013WarnBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbApp1;

  @NonNull
  public final CheckBox cbPhone1;

  @NonNull
  public final CheckBox cbSms1;

  /**
   * Binding of the included navigation bar layout rather than a plain view; the subclass forwards
   * lifecycle, invalidation and rebinding to it.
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
   * Stores the views the subclass has already located, unchanged; _localFieldCount tells
   * ViewDataBinding how many local fields it observes.
   */
  protected ActivityT013WarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbApp1, CheckBox cbPhone1, CheckBox cbSms1, ViewBaseNavBarBinding header,
      ImageView ivYtzxSzfdBanner, LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3,
      LinearLayout llPhone, TextView tvItem1, TextView tvPhone, TextView tvSms, TextView tvTip1,
      TextView tvTip2, TextView tvTips) {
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

  /**
   * Uses the app-wide default binding component; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityT013WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityT013WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityT013WarnBinding>inflateInternal(inflater, R.layout.activity_t013_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityT013WarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is left detached and nothing is attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ActivityT013WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityT013WarnBinding>inflateInternal(inflater, R.layout.activity_t013_warn, null, false, component);
  }

  /**
   * For views that already exist; view must be the root of an inflated activity_t013_warn layout.
   */
  public static ActivityT013WarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityT013WarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityT013WarnBinding)bind(component, view, R.layout.activity_t013_warn);
  }
}
