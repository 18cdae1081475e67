/*
 * Holds the five views of the item_dialog_switch_device layout: a linear layout, an image view and
 * three text views, each in a final field. An instance is created by inflating that layout or by
 * binding a view already inflated from it. Overloads without a component argument read
 * DataBindingUtil's default component and call the deprecated overloads, which alone pass the
 * layout id on to ViewDataBinding. The fields are set only in the constructor.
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

public abstract class ItemDialogSwitchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLItem;

  @NonNull
  public final ImageView ivYse;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Only a subclass can call this; the component, root and local field count go to ViewDataBinding
   * before the five views are kept in their fields.
   */
  protected ItemDialogSwitchDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LLItem, ImageView ivYse, TextView tv1, TextView tv2,
      TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLItem = LLItem;
    this.ivYse = ivYse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static ItemDialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; if attachToRoot is true the new view is added to root, otherwise root only
    // contributes layout parameters.
    return ViewDataBinding.<ItemDialogSwitchDeviceBinding>inflateInternal(inflater, R.layout.item_dialog_switch_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false produces a view attached nowhere and lacking parent layout
    // parameters.
    return ViewDataBinding.<ItemDialogSwitchDeviceBinding>inflateInternal(inflater, R.layout.item_dialog_switch_device, null, false, component);
  }

  public static ItemDialogSwitchDeviceBinding bind(@NonNull View view) {
    // Forwards DataBindingUtil's default component, which is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDialogSwitchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the data-binding root of item_dialog_switch_device.
    return (ItemDialogSwitchDeviceBinding)bind(component, view, R.layout.item_dialog_switch_device);
  }
}
