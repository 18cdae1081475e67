/*
 * Holds typed references to the activity_msg_list_details layout: two TextViews named content1 and
 * content2, a TextView named title, a LinearLayout named imgAddView and the included navigation
 * bar binding. The constructor stores each once. The inflate and bind factories resolve through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_msg_list_details, so the binding
 * built for that layout id supplies the views.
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

import com.veltedex.dxl.shstar.R;

public abstract class ActivityMsgListDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * This is the included bar's binding object, not a View.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * Declared as a LinearLayout, so code adding children here gets LinearLayout stacking behaviour.
   */
  @NonNull
  public final LinearLayout imgAddView;

  @NonNull
  public final TextView title;

  /**
   * Fields are assigned in parameter order, and each is final after this point.
   */
  protected ActivityMsgListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content1, TextView content2, ViewBaseNavBarBinding header,
      LinearLayout imgAddView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.header = header;
    this.imgAddView = imgAddView;
    this.title = title;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only provides layout
   * params.
   */
  @NonNull
  public static ActivityMsgListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_msg_list_details, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMsgListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListDetailsBinding>inflateInternal(inflater, R.layout.activity_msg_list_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes take effect only once the view is
   * added to a container.
   */
  @NonNull
  public static ActivityMsgListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_msg_list_details, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMsgListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListDetailsBinding>inflateInternal(inflater, R.layout.activity_msg_list_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_msg_list_details layout, because the binding
   * is found by that layout id.
   */
  public static ActivityMsgListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMsgListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMsgListDetailsBinding)bind(component, view, R.layout.activity_msg_list_details);
  }
}
