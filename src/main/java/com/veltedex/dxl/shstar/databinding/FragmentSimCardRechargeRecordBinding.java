/*
 * Holds typed references to the three views of the fragment_sim_card_recharge_record layout: a
 * LinearLayout, a SmartRefreshLayout and a RecyclerView. Instances come from inflate, which
 * creates the tree, or from bind, which wraps an existing one. The overloads without a component
 * argument pass DataBindingUtil's default component and forward to the deprecated overloads, which
 * call ViewDataBinding with this layout's resource id.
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

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSimCardRechargeRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Its type is RecyclerView, so an adapter and a layout manager are set on this field, not on
   * refreshLayout.
   */
  @NonNull
  public final RecyclerView swiperefreshlayout;

  /**
   * The three parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of swapping views.
   */
  protected FragmentSimCardRechargeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noData, SmartRefreshLayout refreshLayout,
      RecyclerView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static FragmentSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentSimCardRechargeRecordBinding>inflateInternal(inflater, R.layout.fragment_sim_card_recharge_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentSimCardRechargeRecordBinding>inflateInternal(inflater, R.layout.fragment_sim_card_recharge_record, null, false, component);
  }

  public static FragmentSimCardRechargeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimCardRechargeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework returning the binding registered for this layout id.
    return (FragmentSimCardRechargeRecordBinding)bind(component, view, R.layout.fragment_sim_card_recharge_record);
  }
}
