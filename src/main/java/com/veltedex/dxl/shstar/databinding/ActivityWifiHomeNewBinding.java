/*
 * Holds final references to the newer WiFi home screen's views: the nav bar binding, a refresh
 * container and a list. It also offers static inflate and bind factories for
 * activity_wifi_home_new. All overloads end in ViewDataBinding, which builds the concrete
 * subclass; that subclass supplies the cast views to the constructor once.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityWifiHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llSendInstruct;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView swiperefreshlayout;

  /**
   * _localFieldCount is handed to ViewDataBinding for its observed-field tracking; views arrive
   * already cast.
   */
  protected ActivityWifiHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llRefresh, LinearLayout llSendInstruct,
      SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llRefresh = llRefresh;
    this.llSendInstruct = llSendInstruct;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static ActivityWifiHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityWifiHomeNewBinding>inflateInternal(inflater, R.layout.activity_wifi_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view has no parent layout parameters.
    return ViewDataBinding.<ActivityWifiHomeNewBinding>inflateInternal(inflater, R.layout.activity_wifi_home_new, null, false, component);
  }

  public static ActivityWifiHomeNewBinding bind(@NonNull View view) {
    // For views already inflated, this uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view from activity_wifi_home_new; the cast relies on
    // the view having come from that layout.
    return (ActivityWifiHomeNewBinding)bind(component, view, R.layout.activity_wifi_home_new);
  }
}
