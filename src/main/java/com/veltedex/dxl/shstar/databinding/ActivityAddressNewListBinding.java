/*
 * Declares the typed view fields for the new address-list layout and the static ways to get an
 * instance: inflating activity_address_new_list, or attaching to a view already inflated from it.
 * It carries the same controls as ActivityAddressListBinding except that there is no llTip
 * container. All inflate and bind overloads end in the ViewDataBinding helpers with this one
 * layout id, and the subclass supplies the views through the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityAddressNewListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreement1;

  @NonNull
  public final CheckBox checkBox1;

  /**
   * Binding of the included navigation bar layout rather than a plain view.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivShxLjdhBanner1;

  @NonNull
  public final ImageView ivShxLjdhBanner2;

  @NonNull
  public final LinearLayout llAddress5;

  @NonNull
  public final LinearLayout llInterceptStrange;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItemAdd;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final ScrollView svList;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvHelp;

  /**
   * Receives views already located by the subclass; _localFieldCount counts the observed child
   * bindings, which the subclass passes as 1 for the header.
   */
  protected ActivityAddressNewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreement1, CheckBox checkBox1, ViewBaseNavBarBinding header,
      ImageView ivShxLjdhBanner1, ImageView ivShxLjdhBanner2, LinearLayout llAddress5,
      LinearLayout llInterceptStrange, LinearLayout llItem1, LinearLayout llItemAdd,
      LinearLayout llSubmit, ScrollView svList, TextView text1, TextView tvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.checkBox1 = checkBox1;
    this.header = header;
    this.ivShxLjdhBanner1 = ivShxLjdhBanner1;
    this.ivShxLjdhBanner2 = ivShxLjdhBanner2;
    this.llAddress5 = llAddress5;
    this.llInterceptStrange = llInterceptStrange;
    this.llItem1 = llItem1;
    this.llItemAdd = llItemAdd;
    this.llSubmit = llSubmit;
    this.svList = svList;
    this.text1 = text1;
    this.tvHelp = tvHelp;
  }

  @NonNull
  public static ActivityAddressNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddressNewListBinding>inflateInternal(inflater, R.layout.activity_address_new_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the layout's root element are not applied by
    // LayoutInflater.
    return ViewDataBinding.<ActivityAddressNewListBinding>inflateInternal(inflater, R.layout.activity_address_new_list, null, false, component);
  }

  /**
   * The view must come from activity_address_new_list, since the result is cast to this type.
   */
  public static ActivityAddressNewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressNewListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressNewListBinding)bind(component, view, R.layout.activity_address_new_list);
  }
}
