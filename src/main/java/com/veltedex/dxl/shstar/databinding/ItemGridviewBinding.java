/*
 * Exposes the views of the item_gridview layout, two image views and one text view, as final
 * fields on a binding object. The binding is created by inflating the layout or by binding a view
 * already inflated from it. Overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which are the only ones naming
 * R.layout.item_gridview. The constructor assigns each field exactly once.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemGridviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView modularIcon;

  @NonNull
  public final TextView modularText;

  /**
   * Only a subclass may call this, since the class is abstract; ViewDataBinding receives the
   * component, root and local field count, after which the three views are stored.
   */
  protected ItemGridviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView modularIcon, TextView modularText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.modularIcon = modularIcon;
    this.modularText = modularText;
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it detached and uses root, if any,
    // only for layout parameters.
    return ViewDataBinding.<ItemGridviewBinding>inflateInternal(inflater, R.layout.item_gridview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root view has no parent layout parameters and must be attached
    // by the caller.
    return ViewDataBinding.<ItemGridviewBinding>inflateInternal(inflater, R.layout.item_gridview, null, false, component);
  }

  public static ItemGridviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGridviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the data-binding root of item_gridview for the cast to this class to hold.
    return (ItemGridviewBinding)bind(component, view, R.layout.item_gridview);
  }
}
