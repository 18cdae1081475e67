/*
 * Gives typed access to the five views of the item_banner layout: the app's BatteryView, an image
 * view, a linear layout and two text views. A binding is obtained by inflating item_banner or by
 * binding to a view already inflated from it. The undeprecated inflate and bind overloads read
 * DataBindingUtil's default component and delegate to the deprecated ones, which alone name
 * R.layout.item_banner. All view references are final and assigned once in the constructor.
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
import com.veltedex.dxl.shstar.components.BatteryView;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llDevDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Only a subclass of this abstract class can construct it; the constructor forwards the binding
   * component, root and local field count to ViewDataBinding before storing the views.
   */
  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView batteryView, ImageView image, LinearLayout llDevDetail, TextView tvContent,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.image = image;
    this.llDevDetail = llDevDetail;
    this.tvContent = tvContent;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null; getDefaultComponent returns null when no default was ever set.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no parent layout parameters until the
    // caller attaches it somewhere.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_banner layout inflated with data binding, or
    // the cast to this type cannot hold.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
