/*
 * Declares typed handles for the views of R.layout.activity_family_number and the static inflate
 * and bind entry points that create this binding. The handles include many widgets that come in
 * numbered groups of three. They also include a CheckBox, a ScrollView, several single views and
 * the nested nav-bar binding. The component-free overloads fetch DataBindingUtil's default
 * component. They then delegate to the deprecated Object-taking variants, which pass this layout
 * id to inflateInternal or bind. A subclass fills the thirty-five final fields through the
 * protected constructor.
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

public abstract class ActivityFamilyNumberBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order by name, and the constructor takes its parameters in that
   * same order.
   */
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
   * A nested binding rather than a View; the included layout keeps its own handles and bindings.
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
  public final ImageView ivShx2qSosqqhBanner;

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
  public final TextView textView;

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
   * Thirty-five widgets follow _localFieldCount, many of them runs of the same type, such as nine
   * EditTexts, so a swapped argument still compiles; only matching the parameter order puts each
   * view in the right field.
   */
  protected ActivityFamilyNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreement1, EditText etName1, EditText etName2,
      EditText etName3, EditText etPhone1, EditText etPhone2, EditText etPhone3,
      EditText etSortPhone1, EditText etSortPhone2, EditText etSortPhone3,
      ViewBaseNavBarBinding header, ImageView ivImage1, ImageView ivImage2, ImageView ivImage3,
      ImageView ivShx2qSosqqhBanner, LinearLayout llItem1, LinearLayout llItem2,
      LinearLayout llItem3, LinearLayout llItemDhm1, LinearLayout llItemDhm2,
      LinearLayout llItemDhm3, LinearLayout llSubmit, LinearLayout llTip, ScrollView svList,
      TextView text1, TextView textView, TextView tvFormat1, TextView tvFormat2,
      TextView tvFormat3, TextView tvName, TextView tvName2, TextView tvName3, TextView tvPhone,
      TextView tvPhone2, TextView tvPhone3) {
    // The base class must be set up before the fields are assigned, as Java requires super to run
    // first.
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
    this.ivShx2qSosqqhBanner = ivShx2qSosqqhBanner;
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
    this.textView = textView;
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

  @NonNull
  public static ActivityFamilyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning; with true and a non-null root, the tree is
    // added to root.
    return ViewDataBinding.<ActivityFamilyNumberBinding>inflateInternal(inflater, R.layout.activity_family_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree with no layout params from a parent.
    return ViewDataBinding.<ActivityFamilyNumberBinding>inflateInternal(inflater, R.layout.activity_family_number, null, false, component);
  }

  @NonNull
  public static ActivityFamilyNumberBinding bind(@NonNull View view) {
    // Same as the deprecated overload, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityFamilyNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_family_number, the only
    // layout id this class gives to bind.
    return (ActivityFamilyNumberBinding)bind(component, view, R.layout.activity_family_number);
  }
}
