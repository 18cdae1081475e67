/*
 * Holds final, typed references to the WiFi home screen's views, with the included nav bar binding
 * as header, and offers static factories that inflate or bind the activity_wifi_home layout. Every
 * inflate and bind overload funnels into ViewDataBinding, which builds the concrete subclass; that
 * subclass calls this constructor once with views it has already cast.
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

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityWifiHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llSendInstruct;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView swiperefreshlayout;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
   * from it.
   */
  protected ActivityWifiHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llLayout1, LinearLayout llLayout2,
      LinearLayout llRefresh, LinearLayout llSendInstruct, SmartRefreshLayout refreshLayout,
      RecyclerView swiperefreshlayout, TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.llRefresh = llRefresh;
    this.llSendInstruct = llSendInstruct;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static ActivityWifiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWifiHomeBinding>inflateInternal(inflater, R.layout.activity_wifi_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityWifiHomeBinding>inflateInternal(inflater, R.layout.activity_wifi_home, null, false, component);
  }

  public static ActivityWifiHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_wifi_home, creating it if none is
    // stored; the cast assumes the view came from that layout.
    return (ActivityWifiHomeBinding)bind(component, view, R.layout.activity_wifi_home);
  }
}
