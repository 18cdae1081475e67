/*
 * Gives typed access to fragment_body_temperature_record: a SmartRefreshLayout, a RecyclerView
 * stored as swiperefreshlayout, a LinearLayout held as noData, and an ImageView held as ivAdd. A
 * fragment usually inflates it with a parent and attachToRoot false, then returns getRoot() from
 * onCreateView. ViewDataBinding chooses the concrete subclass that fills these fields.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.veltedex.dxl.shstar.R;

public abstract class FragmentBodyTemperatureRecordBinding extends ViewDataBinding {
  /**
   * Field names come from the view ids in the layout. Renaming an id in the XML renames the field.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView swiperefreshlayout;

  /**
   * Views are taken in the alphabetical order of their field names: ivAdd, noData, refreshLayout,
   * swiperefreshlayout.
   */
  protected FragmentBodyTemperatureRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, LinearLayout noData, SmartRefreshLayout refreshLayout,
      RecyclerView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static FragmentBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The component-taking overload is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout params.
    return ViewDataBinding.<FragmentBodyTemperatureRecordBinding>inflateInternal(inflater, R.layout.fragment_body_temperature_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBodyTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBodyTemperatureRecordBinding>inflateInternal(inflater, R.layout.fragment_body_temperature_record, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_body_temperature_record.
   */
  public static FragmentBodyTemperatureRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBodyTemperatureRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for this layout id. The cast narrows it to this type.
    return (FragmentBodyTemperatureRecordBinding)bind(component, view, R.layout.fragment_body_temperature_record);
  }
}
