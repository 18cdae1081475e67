/*
 * Exposes the views of the activity_t004_warn layout as typed final fields and offers static entry
 * points that create or attach the binding. The inflate overloads fill in the default binding
 * component from DataBindingUtil and end in ViewDataBinding.inflateInternal with this layout id,
 * while bind wraps a view hierarchy that already exists. Either way a concrete subclass fills
 * every field through the protected constructor.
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

public abstract class ActivityT004WarnBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbApp1;

  @NonNull
  public final CheckBox cbPhone1;

  @NonNull
  public final CheckBox cbSms1;

  /**
   * A nested binding object rather than a plain view; the subclass forwards invalidation,
   * pending-binding checks and the lifecycle owner to it.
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
   * Stores each reference exactly as passed; _localFieldCount tells the base class how many
   * observed fields it tracks, and the subclass passes 1 for the header binding.
   */
  protected ActivityT004WarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityT004WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default component; with attachToRoot true the inflated layout is
    // added to root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityT004WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so R.layout.activity_t004_warn decides which views the fields
    // point to.
    return ViewDataBinding.<ActivityT004WarnBinding>inflateInternal(inflater, R.layout.activity_t004_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityT004WarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityT004WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must place it in a window or container.
    return ViewDataBinding.<ActivityT004WarnBinding>inflateInternal(inflater, R.layout.activity_t004_warn, null, false, component);
  }

  public static ActivityT004WarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityT004WarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_t004_warn.
    return (ActivityT004WarnBinding)bind(component, view, R.layout.activity_t004_warn);
  }
}
