/*
 * Gives typed access to the nineteen views of the share-application item layout: four LinearLayout
 * rows, two outer layouts, a status image and twelve text views. The inflate overloads load
 * R.layout.item_share_applicaction through ViewDataBinding.inflateInternal. The bind overloads
 * wrap an already inflated view of that layout. Calls without a component forward
 * DataBindingUtil.getDefaultComponent() to the component-taking overload, so each path ends in one
 * of two library calls.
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

import com.veltedex.dxl.shstar.R;

public abstract class ItemShareApplicactionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNumber;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvReapply;

  @NonNull
  public final TextView tvRequestorUsername;

  /**
   * A concrete subclass must pass the views in this exact parameter order; the assignments below
   * keep each one in its same-named final field.
   */
  protected ItemShareApplicactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemLayout, LinearLayout itemLayout2, ImageView ivStatus,
      LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3, LinearLayout llItem4,
      TextView title, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvAgree,
      TextView tvCreateTime, TextView tvDeviceName, TextView tvDeviceNumber, TextView tvDisagree,
      TextView tvReapply, TextView tvRequestorUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemLayout2 = itemLayout2;
    this.ivStatus = ivStatus;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAgree = tvAgree;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvDisagree = tvDisagree;
    this.tvReapply = tvReapply;
    this.tvRequestorUsername = tvRequestorUsername;
  }

  @NonNull
  public static ItemShareApplicactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root; false only borrows root's layout parameters for the
    // new views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareApplicactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which XML is inflated, and the result is returned as this
    // binding type.
    return ViewDataBinding.<ItemShareApplicactionBinding>inflateInternal(inflater, R.layout.item_share_applicaction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareApplicactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareApplicactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the item is built detached and without parent layout parameters.
    return ViewDataBinding.<ItemShareApplicactionBinding>inflateInternal(inflater, R.layout.item_share_applicaction, null, false, component);
  }

  public static ItemShareApplicactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareApplicactionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds the binding class from the layout id, so the cast holds only for a view inflated
    // from item_share_applicaction.
    return (ItemShareApplicactionBinding)bind(component, view, R.layout.item_share_applicaction);
  }
}
