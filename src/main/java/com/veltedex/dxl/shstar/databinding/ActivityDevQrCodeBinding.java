/*
 * Declares the public handles for the device QR code layout: the nav bar binding, an image view
 * and a text view. Static inflate and bind overloads all resolve to R.layout.activity_dev_qr_code,
 * and the overloads without a component use the default one. A concrete subclass assigns the final
 * fields once, through the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityDevQrCodeBinding extends ViewDataBinding {
  /**
   * This is the child binding of the nav bar include, held in slot 1 by the subclass, not a plain
   * view.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * Image view with id ivQrCode, from slot 2.
   */
  @NonNull
  public final ImageView ivQrCode;

  /**
   * Text view with id tvImei, from slot 3.
   */
  @NonNull
  public final TextView tvImei;

  protected ActivityDevQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, ImageView ivQrCode, TextView tvImei) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivQrCode = ivQrCode;
    this.tvImei = tvImei;
  }

  @NonNull
  public static ActivityDevQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured only with a non-null root; otherwise the returned root has no
    // parent.
    return ViewDataBinding.<ActivityDevQrCodeBinding>inflateInternal(inflater, R.layout.activity_dev_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and its root layout parameters are not
    // resolved.
    return ViewDataBinding.<ActivityDevQrCodeBinding>inflateInternal(inflater, R.layout.activity_dev_qr_code, null, false, component);
  }

  public static ActivityDevQrCodeBinding bind(@NonNull View view) {
    // For a view already inflated from activity_dev_qr_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type, which relies on the layout id being this one.
    return (ActivityDevQrCodeBinding)bind(component, view, R.layout.activity_dev_qr_code);
  }
}
