/*
 * Holds typed references to the nine views of the item_address_new_list1 layout: three EditTexts,
 * three TextViews, two LinearLayouts and an ImageView. inflate creates the tree from the layout
 * resource, while bind wraps a tree that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component and forward to the deprecated overloads, where
 * ViewDataBinding does the inflation or lookup. The shown subclass finds the views and passes them
 * in constructor order.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemAddressNewList1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etName1;

  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final EditText etSortPhone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final TextView tvFormat1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Assignment is positional, and several parameters share a type: three EditTexts, three
   * TextViews and two LinearLayouts. Reordering them without updating the subclass call would bind
   * the wrong views and still compile.
   */
  protected ItemAddressNewList1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName1, EditText etPhone1, EditText etSortPhone, ImageView ivImage,
      LinearLayout llItem1, LinearLayout llItem3, TextView tvFormat1, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName1 = etName1;
    this.etPhone1 = etPhone1;
    this.etSortPhone = etSortPhone;
    this.ivImage = ivImage;
    this.llItem1 = llItem1;
    this.llItem3 = llItem3;
    this.tvFormat1 = tvFormat1;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ItemAddressNewList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressNewList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<ItemAddressNewList1Binding>inflateInternal(inflater, R.layout.item_address_new_list1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressNewList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressNewList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemAddressNewList1Binding>inflateInternal(inflater, R.layout.item_address_new_list1, null, false, component);
  }

  /**
   * Wraps an existing tree; view must be the root of item_address_new_list1, since the binding is
   * resolved by that layout id.
   */
  public static ItemAddressNewList1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressNewList1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressNewList1Binding)bind(component, view, R.layout.item_address_new_list1);
  }
}
