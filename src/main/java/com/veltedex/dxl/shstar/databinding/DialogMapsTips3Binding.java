/*
 * Gives typed access to the views of dialog_maps_tips3: a search field, an image, a SimpleListView
 * and five TextViews. Like every binding here, instances come only from the static inflate and
 * bind methods. Those resolve to a concrete subclass inside ViewDataBinding, which supplies the
 * already cast views to the protected constructor, so the fields are final and set exactly once.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;
import com.veltedex.dxl.shstar.page.my.weight.SimpleListView;

/**
 * Binding for dialog_maps_tips3, the screen that picks the home or school point on a map. The map
 * fragment's container (mapFlDialog) is found by id and has no field.
 */
public abstract class DialogMapsTips3Binding extends ViewDataBinding {
  /**
   * An AutoCompleteTextView, so it can show a drop-down of suggestions as the user types.
   */
  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivImage;

  /**
   * The app's own SimpleListView, stored under the field name sugList for the view id sug_list.
   */
  @NonNull
  public final SimpleListView sugList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical order of the field names. Subclasses must pass views in
   * that order.
   */
  protected DialogMapsTips3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView etSearch, ImageView ivImage, SimpleListView sugList, TextView tvAddress,
      TextView tvCancel, TextView tvConfirm, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivImage = ivImage;
    this.sugList = sugList;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMapsTips3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. The overload that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMapsTips3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<DialogMapsTips3Binding>inflateInternal(inflater, R.layout.dialog_maps_tips3, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMapsTips3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. For a dialog, the caller sets binding.getRoot() as the dialog's
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMapsTips3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMapsTips3Binding>inflateInternal(inflater, R.layout.dialog_maps_tips3, null, false, component);
  }

  /**
   * Expects a view that was inflated from dialog_maps_tips3.
   */
  public static DialogMapsTips3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMapsTips3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns for this layout id.
    return (DialogMapsTips3Binding)bind(component, view, R.layout.dialog_maps_tips3);
  }
}
