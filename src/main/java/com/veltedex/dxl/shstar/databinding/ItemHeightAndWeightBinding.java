/*
 * Wraps the item_height_and_weight layout, exposing three text views and a plain View as final
 * fields. Instances are made by inflating the layout or by binding a view already inflated from
 * it. The overloads that take no component obtain DataBindingUtil's default component and pass it
 * to the deprecated overloads, and only those refer to R.layout.item_height_and_weight. The four
 * fields are set once in the constructor and never reassigned.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemHeightAndWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  /**
   * Typed as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Because the class is abstract, a subclass is the only caller; the component, root and local
   * field count go to ViewDataBinding before the four views are stored.
   */
  protected ItemHeightAndWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2, TextView content3, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true root receives the inflated view; when false root only lends layout
    // parameters, and a null root lends none.
    return ViewDataBinding.<ItemHeightAndWeightBinding>inflateInternal(inflater, R.layout.item_height_and_weight, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemHeightAndWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout parameters, which the
    // caller places itself.
    return ViewDataBinding.<ItemHeightAndWeightBinding>inflateInternal(inflater, R.layout.item_height_and_weight, null, false, component);
  }

  public static ItemHeightAndWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHeightAndWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view that is the data-binding root of item_height_and_weight, since the
    // result is cast to this type.
    return (ItemHeightAndWeightBinding)bind(component, view, R.layout.item_height_and_weight);
  }
}
