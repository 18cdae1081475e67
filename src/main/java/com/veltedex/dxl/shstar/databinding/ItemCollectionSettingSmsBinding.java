/*
 * Provides typed fields for the item_collection_setting_sms layout: a linear layout and three text
 * views. A binding is made either by inflating the layout or by binding an already inflated view.
 * Overloads without a component parameter look up DataBindingUtil's default component and delegate
 * to their deprecated counterparts, and only those counterparts pass the layout id to
 * ViewDataBinding. All four view fields are final and set in the constructor.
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

public abstract class ItemCollectionSettingSmsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass can invoke this abstract class's constructor; it initialises ViewDataBinding
   * with the component, root view and local field count before keeping the four views.
   */
  protected ItemCollectionSettingSmsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDel, TextView tvPhone, TextView tvStatus,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDel = llDel;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false, root is used only for
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ItemCollectionSettingSmsBinding>inflateInternal(inflater, R.layout.item_collection_setting_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCollectionSettingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view is detached and has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ItemCollectionSettingSmsBinding>inflateInternal(inflater, R.layout.item_collection_setting_sms, null, false, component);
  }

  public static ItemCollectionSettingSmsBinding bind(@NonNull View view) {
    // Whatever DataBindingUtil holds as default component is passed on, null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCollectionSettingSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only for a view that is the data-binding root of
    // item_collection_setting_sms.
    return (ItemCollectionSettingSmsBinding)bind(component, view, R.layout.item_collection_setting_sms);
  }
}
