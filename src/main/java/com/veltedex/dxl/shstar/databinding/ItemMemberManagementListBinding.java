/*
 * Exposes the views of the item_member_management_list layout: three LinearLayout containers and
 * three TextView labels, each in a final field. The static inflate overloads create the layout,
 * and the bind overloads wrap a view that already exists. Every path goes through ViewDataBinding
 * with the item_member_management_list layout id, which yields the concrete subclass that fills
 * the fields. Overloads without a component pass DataBindingUtil's default one on to their
 * deprecated twins.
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

public abstract class ItemMemberManagementListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final LinearLayout llUnbind;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the order the concrete subclass passes the views in; swapping two
   * LinearLayout arguments would compile but mix up llDel, llSignOut and llUnbind.
   */
  protected ItemMemberManagementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDel, LinearLayout llSignOut, LinearLayout llUnbind,
      TextView tvPhone, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDel = llDel;
    this.llSignOut = llSignOut;
    this.llUnbind = llUnbind;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMemberManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMemberManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, optionally attaching it to root. The component is passed to the
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member_management_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberManagementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMemberManagementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item view is detached and has no container layout parameters
    // until one adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member_management_list, null, false, component);
  }

  public static ItemMemberManagementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemberManagementListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the binding is chosen by the
    // layout id.
    return (ItemMemberManagementListBinding)bind(component, view, R.layout.item_member_management_list);
  }
}
