/*
 * Holds the views of the item_message_template layout: a TextView, a FrameLayout and an ImageView
 * in final fields. The inflate overloads build the layout, and the bind overloads attach to a view
 * that already exists. Both go through ViewDataBinding with the item_message_template layout id.
 * The shorter overloads forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemMessageTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivImage;

  /**
   * Stores the three views handed over by the concrete subclass after the superclass records the
   * component, root and observable field count.
   */
  protected ItemMessageTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, FrameLayout flLayout, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.flLayout = flLayout;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout without a parent and without attaching it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_template, null, false, component);
  }

  public static ItemMessageTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root. Otherwise no ItemMessageTemplateBinding is produced for
    // the cast.
    return (ItemMessageTemplateBinding)bind(component, view, R.layout.item_message_template);
  }
}
