/*
 * Holds typed references to every view of the activity_family_number_sos layout, plus the binding
 * of its included nav bar. The layout has a checkbox, three rows of name, phone and short-number
 * fields, images, containers, a scroll view and labels. A subclass maps the views and calls the
 * protected constructor, which only stores what it is given. Callers get an instance through the
 * static inflate and bind methods. Each of these resolves to the same layout, and the overloads
 * without a component pass the library's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityFamilyNumberSosBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreement1;

  @NonNull
  public final EditText etName1;

  @NonNull
  public final EditText etName2;

  @NonNull
  public final EditText etName3;

  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText etPhone3;

  @NonNull
  public final EditText etSortPhone1;

  @NonNull
  public final EditText etSortPhone2;

  @NonNull
  public final EditText etSortPhone3;

  /**
   * A binding for the included nav-bar layout rather than a View; reach its views through its own
   * fields.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivShx2qSosBanner;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItemDhm1;

  @NonNull
  public final LinearLayout llItemDhm2;

  @NonNull
  public final LinearLayout llItemDhm3;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ScrollView svList;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvFormat1;

  @NonNull
  public final TextView tvFormat2;

  @NonNull
  public final TextView tvFormat3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvPhone3;

  /**
   * Each argument is stored as given, with no checks; _localFieldCount tells ViewDataBinding how
   * many local fields it will observe.
   */
  protected ActivityFamilyNumberSosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreement1, EditText etName1, EditText etName2, EditText etName3, EditText etPhone1,
      EditText etPhone2, EditText etPhone3, EditText etSortPhone1, EditText etSortPhone2,
      EditText etSortPhone3, ViewBaseNavBarBinding header, ImageView ivImage1, ImageView ivImage2,
      ImageView ivImage3, ImageView ivShx2qSosBanner, LinearLayout llItem1, LinearLayout llItem2,
      LinearLayout llItem3, LinearLayout llItemDhm1, LinearLayout llItemDhm2,
      LinearLayout llItemDhm3, LinearLayout llSubmit, LinearLayout llTip, ScrollView svList,
      TextView text1, TextView tvFormat1, TextView tvFormat2, TextView tvFormat3, TextView tvName,
      TextView tvName2, TextView tvName3, TextView tvPhone, TextView tvPhone2, TextView tvPhone3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement1 = agreement1;
    this.etName1 = etName1;
    this.etName2 = etName2;
    this.etName3 = etName3;
    this.etPhone1 = etPhone1;
    this.etPhone2 = etPhone2;
    this.etPhone3 = etPhone3;
    this.etSortPhone1 = etSortPhone1;
    this.etSortPhone2 = etSortPhone2;
    this.etSortPhone3 = etSortPhone3;
    this.header = header;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivShx2qSosBanner = ivShx2qSosBanner;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItemDhm1 = llItemDhm1;
    this.llItemDhm2 = llItemDhm2;
    this.llItemDhm3 = llItemDhm3;
    this.llSubmit = llSubmit;
    this.llTip = llTip;
    this.svList = svList;
    this.text1 = text1;
    this.tvFormat1 = tvFormat1;
    this.tvFormat2 = tvFormat2;
    this.tvFormat3 = tvFormat3;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvPhone = tvPhone;
    this.tvPhone2 = tvPhone2;
    this.tvPhone3 = tvPhone3;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityFamilyNumberSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyNumberSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding made for it, typed to this
    // class.
    return ViewDataBinding.<ActivityFamilyNumberSosBinding>inflateInternal(inflater, R.layout.activity_family_number_sos, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent; it behaves as if root were null and attachToRoot false.
   */
  @NonNull
  public static ActivityFamilyNumberSosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyNumberSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the new view tree unattached.
    return ViewDataBinding.<ActivityFamilyNumberSosBinding>inflateInternal(inflater, R.layout.activity_family_number_sos, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_family_number_sos layout.
   */
  public static ActivityFamilyNumberSosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyNumberSosBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind with this layout's id and casts the result to this type.
    return (ActivityFamilyNumberSosBinding)bind(component, view, R.layout.activity_family_number_sos);
  }
}
