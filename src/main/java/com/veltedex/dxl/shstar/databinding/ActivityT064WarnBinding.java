/*
 * Holds typed references to the views of the activity_t064_warn layout and provides the static
 * ways to create them. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind attaches to a view tree that is already inflated. Both return the concrete
 * subclass, which fills these final fields through the protected constructor. The overloads
 * without a component argument just forward with DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityT064WarnBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbApp1;

  @NonNull
  public final CheckBox cbPhone1;

  @NonNull
  public final CheckBox cbSms1;

  /**
   * A binding for the included navigation bar layout rather than a plain view, so the bar's own
   * views are reached through this object.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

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

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observed fields
   * the base class tracks, and the shown subclass passes 1, for header.
   */
  protected ActivityT064WarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbApp1, CheckBox cbPhone1, CheckBox cbSms1, ViewBaseNavBarBinding header,
      LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3, LinearLayout llPhone,
      TextView tvItem1, TextView tvPhone, TextView tvSms, TextView tvTip1, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbApp1 = cbApp1;
    this.cbPhone1 = cbPhone1;
    this.cbSms1 = cbSms1;
    this.header = header;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llPhone = llPhone;
    this.tvItem1 = tvItem1;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @NonNull
  public static ActivityT064WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityT064WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true the inflated tree is also added
    // to it, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityT064WarnBinding>inflateInternal(inflater, R.layout.activity_t064_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityT064WarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityT064WarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree gets no parent layout params and stays detached.
    return ViewDataBinding.<ActivityT064WarnBinding>inflateInternal(inflater, R.layout.activity_t064_warn, null, false, component);
  }

  public static ActivityT064WarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityT064WarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for this layout id, so the cast holds only when
    // the view was inflated from activity_t064_warn.
    return (ActivityT064WarnBinding)bind(component, view, R.layout.activity_t064_warn);
  }
}
