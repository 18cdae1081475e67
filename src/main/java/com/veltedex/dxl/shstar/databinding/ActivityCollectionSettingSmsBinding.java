/*
 * Holds typed references to the views of the activity_collection_setting_sms layout: the included
 * nav bar binding, two LinearLayouts, a SmartRefreshLayout, a RecyclerView and a submit TextView.
 * It also offers the static ways to obtain one. Every inflate and bind overload ends in a
 * ViewDataBinding call carrying the same layout id, which creates the concrete subclass and fills
 * these final fields through the protected constructor.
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

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCollectionSettingSmsBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView swiperefreshlayout;

  @NonNull
  public final TextView tvSbumit;

  protected ActivityCollectionSettingSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, LinearLayout llItem, LinearLayout noData,
      SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout, TextView tvSbumit) {
    // The view arguments are stored exactly as given and, being final, never change for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llItem = llItem;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvSbumit = tvSbumit;
  }

  @NonNull
  public static ActivityCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters; with true, the
    // inflated view is also added to it.
    return ViewDataBinding.<ActivityCollectionSettingSmsBinding>inflateInternal(inflater, R.layout.activity_collection_setting_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<ActivityCollectionSettingSmsBinding>inflateInternal(inflater, R.layout.activity_collection_setting_sms, null, false, component);
  }

  public static ActivityCollectionSettingSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionSettingSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the call holds only for views inflated from
    // activity_collection_setting_sms.
    return (ActivityCollectionSettingSmsBinding)bind(component, view, R.layout.activity_collection_setting_sms);
  }
}
