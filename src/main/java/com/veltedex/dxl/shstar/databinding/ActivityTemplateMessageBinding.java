/*
 * Typed view holder for the activity_template_message layout. It exposes the nav bar binding, a
 * title, a SmartRefreshLayout, a RecyclerView, an empty-state row, another row and a
 * back-to-bottom image. All inflate and bind factories resolve through
 * R.layout.activity_template_message. The concrete subclass supplies the views through the
 * protected constructor. Factories without a component use DataBindingUtil.getDefaultComponent().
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityTemplateMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToTheBottom;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llLayout1;

  /**
   * A LinearLayout, despite the name; what it shows is decided outside this class.
   */
  @NonNull
  public final LinearLayout noData;

  /**
   * The SmartRefreshLayout is this field; swiperefreshlayout below is a different view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds a RecyclerView, not a refresh layout, whatever the field name suggests.
   */
  @NonNull
  public final RecyclerView swiperefreshlayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in already located; the subclass must pass them in this exact order.
   */
  protected ActivityTemplateMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backToTheBottom, ViewBaseNavBarBinding header,
      LinearLayout llLayout1, LinearLayout noData, SmartRefreshLayout refreshLayout,
      RecyclerView swiperefreshlayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTheBottom = backToTheBottom;
    this.header = header;
    this.llLayout1 = llLayout1;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTemplateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTemplateMessageBinding>inflateInternal(inflater, R.layout.activity_template_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemplateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityTemplateMessageBinding>inflateInternal(inflater, R.layout.activity_template_message, null, false, component);
  }

  public static ActivityTemplateMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplateMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of activity_template_message.
    return (ActivityTemplateMessageBinding)bind(component, view, R.layout.activity_template_message);
  }
}
