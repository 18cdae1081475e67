/*
 * Declares the public handles for the location frequency layout: five checkboxes, a number field,
 * a send row and the nav bar binding. Static inflate and bind overloads all resolve to
 * R.layout.activity_dev_location_frequency, and the overloads without a component use the default
 * one. A concrete subclass fills every final field once, through the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityDevLocationFrequencyBinding extends ViewDataBinding {
  /**
   * First of five checkboxes, cbTime1 to cbTime5, which take slots 2 to 6 in the order of their
   * numbers.
   */
  @NonNull
  public final CheckBox cbTime1;

  @NonNull
  public final CheckBox cbTime2;

  @NonNull
  public final CheckBox cbTime3;

  @NonNull
  public final CheckBox cbTime4;

  @NonNull
  public final CheckBox cbTime5;

  /**
   * Entry field with id etStudentNumber, taken from slot 7.
   */
  @NonNull
  public final EditText etStudentNumber;

  /**
   * This is the child binding of the nav bar include, held in slot 1, not a view.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  /**
   * Row with id ll_send_instruct, taken from slot 8, the last slot.
   */
  @NonNull
  public final LinearLayout llSendInstruct;

  /**
   * Views come in name order, which puts header seventh here although it is slot 1 of the mapped
   * array.
   */
  protected ActivityDevLocationFrequencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbTime1, CheckBox cbTime2, CheckBox cbTime3, CheckBox cbTime4,
      CheckBox cbTime5, EditText etStudentNumber, ViewBaseNavBarBinding header,
      LinearLayout llSendInstruct) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1,
    // covering only the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTime1 = cbTime1;
    this.cbTime2 = cbTime2;
    this.cbTime3 = cbTime3;
    this.cbTime4 = cbTime4;
    this.cbTime5 = cbTime5;
    this.etStudentNumber = etStudentNumber;
    this.header = header;
    this.llSendInstruct = llSendInstruct;
  }

  @NonNull
  public static ActivityDevLocationFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevLocationFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot matters only with a non-null root; otherwise the layout root is returned
    // unattached.
    return ViewDataBinding.<ActivityDevLocationFrequencyBinding>inflateInternal(inflater, R.layout.activity_dev_location_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevLocationFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevLocationFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the root element's layout parameters are not resolved and the view
    // stays detached.
    return ViewDataBinding.<ActivityDevLocationFrequencyBinding>inflateInternal(inflater, R.layout.activity_dev_location_frequency, null, false, component);
  }

  public static ActivityDevLocationFrequencyBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevLocationFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type, which holds only while the layout id is this
    // screen's.
    return (ActivityDevLocationFrequencyBinding)bind(component, view, R.layout.activity_dev_location_frequency);
  }
}
