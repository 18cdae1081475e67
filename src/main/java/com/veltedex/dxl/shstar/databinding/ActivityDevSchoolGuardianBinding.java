/*
 * Declares the typed view holder for the activity_dev_school_guardian layout. It exposes the
 * included nav bar binding as header, four LinearLayouts as llItem1 to llItem4, and
 * llSendInstruct. The inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads attach to a view already inflated from it. Calls without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityDevSchoolGuardianBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llSendInstruct;

  /**
   * Parameters follow the base-class field order, not the slot order of the mapped view array.
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected ActivityDevSchoolGuardianBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, LinearLayout llItem1,
      LinearLayout llItem2, LinearLayout llItem3, LinearLayout llItem4,
      LinearLayout llSendInstruct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llSendInstruct = llSendInstruct;
  }

  @NonNull
  public static ActivityDevSchoolGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the result is attached to root depends on attachToRoot; with a null root it is never
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevSchoolGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevSchoolGuardianBinding>inflateInternal(inflater, R.layout.activity_dev_school_guardian, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevSchoolGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent container, so the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevSchoolGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so this matches inflate(inflater, null, false, component).
    return ViewDataBinding.<ActivityDevSchoolGuardianBinding>inflateInternal(inflater, R.layout.activity_dev_school_guardian, null, false, component);
  }

  public static ActivityDevSchoolGuardianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevSchoolGuardianBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_dev_school_guardian layout; otherwise the lookup by
    // layout id cannot produce this type and the cast fails.
    return (ActivityDevSchoolGuardianBinding)bind(component, view, R.layout.activity_dev_school_guardian);
  }
}
