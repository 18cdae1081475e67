/*
 * Gives typed access to the first home item layout: a title FrameLayout, an UnScrolGridView, two
 * ImageViews and two title TextViews. A concrete subclass resolves them and passes them to the
 * protected constructor. The static inflate overloads build the tree from
 * R.layout.view_home_item1, and bind wraps an existing tree. Overloads that lack a component use
 * DataBindingUtil's default component.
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
import com.veltedex.dxl.shstar.components.UnScrolGridView;

public abstract class ViewHomeItem1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  /**
   * Typed as the app's own UnScrolGridView, so the layout must declare that class for this view.
   */
  @NonNull
  public final UnScrolGridView gridView1;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * Each argument must already be of its declared type, so the layout's view classes and this
   * signature have to change together.
   */
  protected ViewHomeItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle, UnScrolGridView gridView1, ImageView ivTitle1, ImageView ivTitle2,
      TextView title, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.gridView1 = gridView1;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.title = title;
    this.title2 = title2;
  }

  @NonNull
  public static ViewHomeItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the parentless variant below.
    return ViewDataBinding.<ViewHomeItem1Binding>inflateInternal(inflater, R.layout.view_home_item1, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the item unattached and without parent layout
    // params.
    return ViewDataBinding.<ViewHomeItem1Binding>inflateInternal(inflater, R.layout.view_home_item1, null, false, component);
  }

  public static ViewHomeItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_home_item1.
    return (ViewHomeItem1Binding)bind(component, view, R.layout.view_home_item1);
  }
}
