/*
 * Holds final references to the work message screen's views: the nav bar binding, a refresh layout
 * with its list, an empty-state container and a back-to-bottom image. It also offers static
 * inflate and bind factories for activity_work_message. Every overload resolves through
 * ViewDataBinding, which creates the concrete subclass, and that subclass passes already-cast
 * views to the constructor.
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

public abstract class ActivityWorkMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToTheBottom;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView swiperefreshlayout;

  /**
   * The field count is passed to ViewDataBinding, which tracks that many observed fields.
   */
  protected ActivityWorkMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backToTheBottom, ViewBaseNavBarBinding header, LinearLayout llLayout1,
      LinearLayout noData, SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTheBottom = backToTheBottom;
    this.header = header;
    this.llLayout1 = llLayout1;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @NonNull
  public static ActivityWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is consulted only for layout parameters.
    return ViewDataBinding.<ActivityWorkMessageBinding>inflateInternal(inflater, R.layout.activity_work_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityWorkMessageBinding>inflateInternal(inflater, R.layout.activity_work_message, null, false, component);
  }

  public static ActivityWorkMessageBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the stored binding for a view from activity_work_message or creates one; the cast
    // assumes that layout.
    return (ActivityWorkMessageBinding)bind(component, view, R.layout.activity_work_message);
  }
}
