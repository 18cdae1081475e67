/*
 * Holds typed references to the activity_common_address layout's views: the nav bar binding, three
 * LinearLayouts and two TextViews. Its inflate and bind entry points all reduce to ViewDataBinding
 * calls with R.layout.activity_common_address. The concrete subclass calls the protected
 * constructor to fill the final fields once.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityCommonAddressBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llSendInstruct;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvWifi;

  protected ActivityCommonAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llItem3, LinearLayout llItem4,
      LinearLayout llSendInstruct, TextView tvAddress, TextView tvWifi) {
    // The local field count is handed to ViewDataBinding untouched, and the six views are kept as
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llSendInstruct = llSendInstruct;
    this.tvAddress = tvAddress;
    this.tvWifi = tvWifi;
  }

  @NonNull
  public static ActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's default, then takes the deprecated overload's
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the inflated view is added to root; otherwise root
    // only contributes layout parameters.
    return ViewDataBinding.<ActivityCommonAddressBinding>inflateInternal(inflater, R.layout.activity_common_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, the same as the three-argument call with null and
    // false.
    return ViewDataBinding.<ActivityCommonAddressBinding>inflateInternal(inflater, R.layout.activity_common_address, null, false, component);
  }

  public static ActivityCommonAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the library's result ties this method to views inflated from
    // activity_common_address.
    return (ActivityCommonAddressBinding)bind(component, view, R.layout.activity_common_address);
  }
}
