/*
 * Declares the typed view holder for the security guard screen layout. It combines the included
 * navigation bar binding with a banner image, a SmartRefreshLayout around a RecyclerView, two
 * LinearLayouts and two text views. The static inflate and bind methods hand
 * R.layout.activity_security_guard to ViewDataBinding. ActivitySecurityGuardBindingImpl passes the
 * found views to the protected constructor, which assigns each final field once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySecurityGuardBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivShxAqshBanner11;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Despite its name, this field holds a RecyclerView; refreshLayout is the SmartRefreshLayout.
   */
  @NonNull
  public final RecyclerView swiperefreshlayout;

  @NonNull
  public final TextView tvCircularFence;

  @NonNull
  public final TextView tvPolygonFence;

  /**
   * Argument order in the subclass's super call must follow this list. llSubmit and noData share a
   * type, as do tvCircularFence and tvPolygonFence, so the compiler would not catch a swap.
   */
  protected ActivitySecurityGuardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, ImageView ivShxAqshBanner11,
      LinearLayout llSubmit, LinearLayout noData, SmartRefreshLayout refreshLayout,
      RecyclerView swiperefreshlayout, TextView tvCircularFence, TextView tvPolygonFence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivShxAqshBanner11 = ivShxAqshBanner11;
    this.llSubmit = llSubmit;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvCircularFence = tvCircularFence;
    this.tvPolygonFence = tvPolygonFence;
  }

  @NonNull
  public static ActivitySecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_security_guard under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySecurityGuardBinding>inflateInternal(inflater, R.layout.activity_security_guard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurityGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Variant with no parent: root is null and attachToRoot is false.
    return ViewDataBinding.<ActivitySecurityGuardBinding>inflateInternal(inflater, R.layout.activity_security_guard, null, false, component);
  }

  public static ActivitySecurityGuardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityGuardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast holds only when view came from this layout.
    return (ActivitySecurityGuardBinding)bind(component, view, R.layout.activity_security_guard);
  }
}
