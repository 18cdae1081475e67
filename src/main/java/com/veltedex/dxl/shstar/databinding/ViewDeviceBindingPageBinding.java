/*
 * Holds the ten views of the device binding page layout: LinearLayouts, close ImageViews and
 * TextViews for the pending, input and scan-code entries. A concrete subclass finds these views
 * and hands them to the protected constructor. The static inflate overloads create the tree from
 * R.layout.view_device_binding_page, and bind wraps an existing one. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ViewDeviceBindingPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemPending;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  /**
   * The input and scan-code entries each pair a LinearLayout with a TextView, for example
   * llInputBinding with tvInputBinding.
   */
  @NonNull
  public final LinearLayout llInputBinding;

  @NonNull
  public final LinearLayout llScanCodeBinding;

  @NonNull
  public final TextView tvClose1;

  @NonNull
  public final TextView tvClose2;

  @NonNull
  public final TextView tvInputBinding;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvScanCodeBinding;

  /**
   * The parameter order must match the order in which the subclass passes its cast views; two
   * views of the same type that are swapped would compile but land in the wrong fields.
   */
  protected ViewDeviceBindingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemPending, ImageView ivClose, ImageView ivClose1,
      LinearLayout llInputBinding, LinearLayout llScanCodeBinding, TextView tvClose1,
      TextView tvClose2, TextView tvInputBinding, TextView tvPending, TextView tvScanCodeBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPending = itemPending;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.llInputBinding = llInputBinding;
    this.llScanCodeBinding = llScanCodeBinding;
    this.tvClose1 = tvClose1;
    this.tvClose2 = tvClose2;
    this.tvInputBinding = tvInputBinding;
    this.tvPending = tvPending;
    this.tvScanCodeBinding = tvScanCodeBinding;
  }

  @NonNull
  public static ViewDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the page root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDeviceBindingPageBinding>inflateInternal(inflater, R.layout.view_device_binding_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDeviceBindingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ViewDeviceBindingPageBinding>inflateInternal(inflater, R.layout.view_device_binding_page, null, false, component);
  }

  public static ViewDeviceBindingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceBindingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a view_device_binding_page layout for this cast to be valid.
    return (ViewDeviceBindingPageBinding)bind(component, view, R.layout.view_device_binding_page);
  }
}
