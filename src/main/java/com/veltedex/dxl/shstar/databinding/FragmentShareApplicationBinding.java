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

/**
 * Binding for fragment_share_application, holding an empty-state layout, a SmartRefreshLayout, and
 * a RecyclerView held in the field swiperefreshlayout.
 */
public abstract class FragmentShareApplicationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView swiperefreshlayout;

  /**
   * Arguments are stored in the order the subclass passes them: noData, then refreshLayout, then
   * swiperefreshlayout.
   */
  protected FragmentShareApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noData, SmartRefreshLayout refreshLayout,
      RecyclerView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static FragmentShareApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the view binding and
   *     manually bind it using {@link DataBindingUtil#bind(DataBindingComponent, View, int)}.
   */
  @NonNull
  @Deprecated
  public static FragmentShareApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_share_application, and the result is cast to
    // this type.
    return ViewDataBinding.<FragmentShareApplicationBinding>inflateInternal(inflater, R.layout.fragment_share_application, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} for the view binding and
   *     manually bind it using {@link DataBindingUtil#bind(DataBindingComponent, View, int)}.
   */
  @Deprecated
  public static FragmentShareApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned view is detached.
    return ViewDataBinding.<FragmentShareApplicationBinding>inflateInternal(inflater, R.layout.fragment_share_application, null, false, component);
  }

  public static FragmentShareApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} for the view binding and
   *     manually bind it using {@link DataBindingUtil#bind(DataBindingComponent, View, int)}.
   */
  @Deprecated
  public static FragmentShareApplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_share_application layout.
    return (FragmentShareApplicationBinding)bind(component, view, R.layout.fragment_share_application);
  }
}
