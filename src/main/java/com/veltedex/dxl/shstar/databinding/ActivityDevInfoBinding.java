/*
 * Declares the public handles for the device info layout: the included nav bar binding, two
 * clickable rows and the text views showing device details. Static inflate and bind overloads all
 * resolve to this layout's id, and the ones without a component use the default component. The
 * concrete subclass fills every final field once, through the protected constructor.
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

public abstract class ActivityDevInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * Text view with id iccid, filled from slot 8 of the mapped array.
   */
  @NonNull
  public final TextView iccid;

  /**
   * Container row with id itemPhoneNumber, filled from slot 4.
   */
  @NonNull
  public final LinearLayout itemPhoneNumber;

  /**
   * Container row with id itemUserName, filled from slot 2.
   */
  @NonNull
  public final LinearLayout itemUserName;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevPhone;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvImei;

  /**
   * Parameters run in name order, so each one must be paired with its slot by the caller. For
   * example, tvImei comes last here but is slot 6.
   */
  protected ActivityDevInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, TextView iccid, LinearLayout itemPhoneNumber,
      LinearLayout itemUserName, TextView tvDevName, TextView tvDevPhone, TextView tvDeviceModel,
      TextView tvExpiredTime, TextView tvImei) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the header only.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.iccid = iccid;
    this.itemPhoneNumber = itemPhoneNumber;
    this.itemUserName = itemUserName;
    this.tvDevName = tvDevName;
    this.tvDevPhone = tvDevPhone;
    this.tvDeviceModel = tvDeviceModel;
    this.tvExpiredTime = tvExpiredTime;
    this.tvImei = tvImei;
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until one is set application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root is only used to build layout
    // parameters; the returned binding's root is not added to it.
    return ViewDataBinding.<ActivityDevInfoBinding>inflateInternal(inflater, R.layout.activity_dev_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the layout root comes back detached.
    return ViewDataBinding.<ActivityDevInfoBinding>inflateInternal(inflater, R.layout.activity_dev_info, null, false, component);
  }

  public static ActivityDevInfoBinding bind(@NonNull View view) {
    // For a view already inflated from activity_dev_info, for example after setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type, so the layout id passed must match this class.
    return (ActivityDevInfoBinding)bind(component, view, R.layout.activity_dev_info);
  }
}
