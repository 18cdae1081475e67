/*
 * Exposes the views of the wifi home item layout: two LinearLayouts, an ImageView and a title
 * TextView. A concrete subclass passes them to the protected constructor. Callers get an instance
 * either by inflating R.layout.item_wifi_home through the static inflate overloads or by wrapping
 * an existing tree with bind. Overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class ItemWifiHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llok;

  /**
   * Despite the tv prefix, this field is an ImageView.
   */
  @NonNull
  public final ImageView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast by the subclass and are stored unchanged in final fields.
   */
  protected ItemWifiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llImage, LinearLayout llok, ImageView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImage = llImage;
    this.llok = llok;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWifiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload funnels into this call or the detached variant below.
    return ViewDataBinding.<ItemWifiHomeBinding>inflateInternal(inflater, R.layout.item_wifi_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached item; the caller is responsible for adding its root to a parent.
    return ViewDataBinding.<ItemWifiHomeBinding>inflateInternal(inflater, R.layout.item_wifi_home, null, false, component);
  }

  public static ItemWifiHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is item_wifi_home; otherwise the cast has no matching
    // binding to rely on.
    return (ItemWifiHomeBinding)bind(component, view, R.layout.item_wifi_home);
  }
}
