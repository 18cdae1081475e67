/*
 * Holds typed references to the three views of the fragment_step_record layout: a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView. inflate builds a new tree and bind wraps an existing one.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding with this layout's resource id.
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

public abstract class FragmentStepRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Its type is RecyclerView despite the field name, so list adapters attach here.
   */
  @NonNull
  public final RecyclerView swiperefreshlayout;

  /**
   * Each field takes the parameter of the same name. The types all differ, so a caller cannot swap
   * two views without a compile error.
   */
  protected FragmentStepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noData, SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static FragmentStepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class the framework instantiates.
    return ViewDataBinding.<FragmentStepRecordBinding>inflateInternal(inflater, R.layout.fragment_step_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentStepRecordBinding>inflateInternal(inflater, R.layout.fragment_step_record, null, false, component);
  }

  /**
   * Use when the view tree was already inflated; view must be the root of fragment_step_record.
   */
  public static FragmentStepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStepRecordBinding)bind(component, view, R.layout.fragment_step_record);
  }
}
