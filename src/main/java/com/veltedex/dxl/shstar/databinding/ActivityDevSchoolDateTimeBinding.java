/*
 * Declares the typed view holder for the activity_dev_school_date_time layout. It exposes the
 * included nav bar binding as header and a LinearLayout as llItem. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view
 * that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityDevSchoolDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Subclasses pass in views they have already found in the layout. _localFieldCount is the number
   * of observed fields the subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected ActivityDevSchoolDateTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llItem = llItem;
  }

  @NonNull
  public static ActivityDevSchoolDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is only used for layout params and, when attachToRoot is true, as the container
    // that receives the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevSchoolDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevSchoolDateTimeBinding>inflateInternal(inflater, R.layout.activity_dev_school_date_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevSchoolDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no parent layout params and is never attached,
    // as the four-argument overload shows with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevSchoolDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevSchoolDateTimeBinding>inflateInternal(inflater, R.layout.activity_dev_school_date_time, null, false, component);
  }

  public static ActivityDevSchoolDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevSchoolDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_dev_school_date_time layout; the cast relies on the
    // binding found for that layout id being this type.
    return (ActivityDevSchoolDateTimeBinding)bind(component, view, R.layout.activity_dev_school_date_time);
  }
}
