/*
 * Holds typed references to five views of the item_address_new_list layout: two EditTexts, two
 * TextViews and one LinearLayout. inflate builds the tree from the layout resource, and bind wraps
 * an existing one. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass this layout's id to
 * ViewDataBinding.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemAddressNewListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName1;

  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final TextView tvFormat1;

  @NonNull
  public final TextView tvPhone;

  /**
   * Fields copy the parameters in order. The two EditTexts and the two TextViews are
   * interchangeable by type, so a misordered subclass call would still compile.
   */
  protected ItemAddressNewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName1, EditText etPhone1, LinearLayout llItem1, TextView tvFormat1,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName1 = etName1;
    this.etPhone1 = etPhone1;
    this.llItem1 = llItem1;
    this.tvFormat1 = tvFormat1;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ItemAddressNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the framework which binding class to create for the new tree.
    return ViewDataBinding.<ItemAddressNewListBinding>inflateInternal(inflater, R.layout.item_address_new_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressNewListBinding>inflateInternal(inflater, R.layout.item_address_new_list, null, false, component);
  }

  /**
   * Wraps an already inflated tree whose root comes from item_address_new_list.
   */
  public static ItemAddressNewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressNewListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressNewListBinding)bind(component, view, R.layout.item_address_new_list);
  }
}
