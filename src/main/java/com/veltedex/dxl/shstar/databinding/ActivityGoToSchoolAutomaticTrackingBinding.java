/*
 * Holds typed references to the 35 views of the activity_go_to_school_automatic_tracking layout
 * plus its included header binding, and supplies static factories that inflate or bind it. Most
 * fields form three sets with matching types, told apart by the digits 1, 2 and 3. Each set has
 * one CheckBox, five LinearLayouts and five TextViews, while llSave and saveTv stand outside the
 * sets. The public inflate and bind methods supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which pass the layout id to ViewDataBinding. A concrete
 * subclass collects the views and hands them to the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityGoToSchoolAutomaticTrackingBinding extends ViewDataBinding {
  @NonNull
  public final TextView bjnz1Tv;

  @NonNull
  public final TextView bjnz1WeekTv;

  @NonNull
  public final TextView bjnz2Tv;

  @NonNull
  public final TextView bjnz2WeekTv;

  @NonNull
  public final TextView bjnz3Tv;

  @NonNull
  public final TextView bjnz3WeekTv;

  /**
   * checkBox1, checkBox2 and checkBox3 share one type. Code that handles them has to choose by
   * name, because nothing else in this type tells the sets apart.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  /**
   * header is a nested binding for the included layout rather than a View, so the views inside
   * that layout are reached through its own fields.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItemTime1;

  @NonNull
  public final LinearLayout llItemTime2;

  @NonNull
  public final LinearLayout llItemTime3;

  @NonNull
  public final LinearLayout llRepeat1;

  @NonNull
  public final LinearLayout llRepeat2;

  @NonNull
  public final LinearLayout llRepeat3;

  /**
   * llSave and saveTv have no counterpart in the numbered sets.
   */
  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTime1;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final LinearLayout llTime3;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView tvSpinner1;

  @NonNull
  public final TextView tvSpinner2;

  @NonNull
  public final TextView tvSpinner3;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView week1Tv;

  @NonNull
  public final TextView week2Tv;

  @NonNull
  public final TextView week3Tv;

  /**
   * Parameters follow alphabetical field order, not the order of the layout. Thirty-two of them
   * are TextView or LinearLayout, so a subclass that swaps two of the same type still compiles but
   * stores the wrong views.
   */
  protected ActivityGoToSchoolAutomaticTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bjnz1Tv, TextView bjnz1WeekTv, TextView bjnz2Tv,
      TextView bjnz2WeekTv, TextView bjnz3Tv, TextView bjnz3WeekTv, CheckBox checkBox1,
      CheckBox checkBox2, CheckBox checkBox3, ViewBaseNavBarBinding header, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout llItem1, LinearLayout llItem2,
      LinearLayout llItem3, LinearLayout llItemTime1, LinearLayout llItemTime2,
      LinearLayout llItemTime3, LinearLayout llRepeat1, LinearLayout llRepeat2,
      LinearLayout llRepeat3, LinearLayout llSave, LinearLayout llTime1, LinearLayout llTime2,
      LinearLayout llTime3, TextView saveTv, TextView tvSpinner1, TextView tvSpinner2,
      TextView tvSpinner3, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView week1Tv,
      TextView week2Tv, TextView week3Tv) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; apart from that,
    // the constructor only stores the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bjnz1Tv = bjnz1Tv;
    this.bjnz1WeekTv = bjnz1WeekTv;
    this.bjnz2Tv = bjnz2Tv;
    this.bjnz2WeekTv = bjnz2WeekTv;
    this.bjnz3Tv = bjnz3Tv;
    this.bjnz3WeekTv = bjnz3WeekTv;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.header = header;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItemTime1 = llItemTime1;
    this.llItemTime2 = llItemTime2;
    this.llItemTime3 = llItemTime3;
    this.llRepeat1 = llRepeat1;
    this.llRepeat2 = llRepeat2;
    this.llRepeat3 = llRepeat3;
    this.llSave = llSave;
    this.llTime1 = llTime1;
    this.llTime2 = llTime2;
    this.llTime3 = llTime3;
    this.saveTv = saveTv;
    this.tvSpinner1 = tvSpinner1;
    this.tvSpinner2 = tvSpinner2;
    this.tvSpinner3 = tvSpinner3;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.week1Tv = week1Tv;
    this.week2Tv = week2Tv;
    this.week3Tv = week3Tv;
  }

  @NonNull
  public static ActivityGoToSchoolAutomaticTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater apply its layout params to the new root; attachToRoot
    // true also adds the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoToSchoolAutomaticTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoToSchoolAutomaticTrackingBinding>inflateInternal(inflater, R.layout.activity_go_to_school_automatic_tracking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoToSchoolAutomaticTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoToSchoolAutomaticTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree stands alone, and the caller
    // must add it to a container.
    return ViewDataBinding.<ActivityGoToSchoolAutomaticTrackingBinding>inflateInternal(inflater, R.layout.activity_go_to_school_automatic_tracking, null, false, component);
  }

  public static ActivityGoToSchoolAutomaticTrackingBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoToSchoolAutomaticTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding ViewDataBinding returns, and the cast assumes it is this
    // type.
    return (ActivityGoToSchoolAutomaticTrackingBinding)bind(component, view, R.layout.activity_go_to_school_automatic_tracking);
  }
}
