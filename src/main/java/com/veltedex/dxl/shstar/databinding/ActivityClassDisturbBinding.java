/*
 * Holds typed references to the views of activity_class_disturb: the included nav bar binding, six
 * numbered sets of llMdr, mdrTv and tvTime views, three numbered sets of llReset, cleanTv, setTv
 * and weekTv views, and llSave. Static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_class_disturb, so the object returned is whatever
 * the binding library creates for that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then take the same path as the deprecated ones. No
 * state changes after construction; every field is final.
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

public abstract class ActivityClassDisturbBinding extends ViewDataBinding {
  @NonNull
  public final TextView cleanTv1;

  @NonNull
  public final TextView cleanTv2;

  @NonNull
  public final TextView cleanTv3;

  /**
   * This is the included layout's own binding, not a view; the nav bar's views are reached through
   * it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llMdr1;

  @NonNull
  public final LinearLayout llMdr2;

  @NonNull
  public final LinearLayout llMdr3;

  @NonNull
  public final LinearLayout llMdr4;

  @NonNull
  public final LinearLayout llMdr5;

  @NonNull
  public final LinearLayout llMdr6;

  @NonNull
  public final LinearLayout llReset1;

  @NonNull
  public final LinearLayout llReset2;

  @NonNull
  public final LinearLayout llReset3;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView mdr1Tv;

  @NonNull
  public final TextView mdr2Tv;

  @NonNull
  public final TextView mdr3Tv;

  @NonNull
  public final TextView mdr4Tv;

  @NonNull
  public final TextView mdr5Tv;

  @NonNull
  public final TextView mdr6Tv;

  @NonNull
  public final TextView set1Tv;

  @NonNull
  public final TextView set2Tv;

  @NonNull
  public final TextView set3Tv;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTime6;

  @NonNull
  public final TextView week1Tv;

  @NonNull
  public final TextView week2Tv;

  @NonNull
  public final TextView week3Tv;

  /**
   * Parameters are in alphabetical order of field name, cleanTv1 before header before llMdr1 and
   * mdr1Tv before set1Tv, so a subclass must cast its slots into exactly this order. Most
   * parameters are TextViews, so swapping two of them still compiles but wires the wrong view to
   * the field. _localFieldCount tells the base class how many fields it observes.
   */
  protected ActivityClassDisturbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cleanTv1, TextView cleanTv2, TextView cleanTv3, ViewBaseNavBarBinding header,
      LinearLayout llMdr1, LinearLayout llMdr2, LinearLayout llMdr3, LinearLayout llMdr4,
      LinearLayout llMdr5, LinearLayout llMdr6, LinearLayout llReset1, LinearLayout llReset2,
      LinearLayout llReset3, LinearLayout llSave, TextView mdr1Tv, TextView mdr2Tv, TextView mdr3Tv,
      TextView mdr4Tv, TextView mdr5Tv, TextView mdr6Tv, TextView set1Tv, TextView set2Tv,
      TextView set3Tv, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTime4,
      TextView tvTime5, TextView tvTime6, TextView week1Tv, TextView week2Tv, TextView week3Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanTv1 = cleanTv1;
    this.cleanTv2 = cleanTv2;
    this.cleanTv3 = cleanTv3;
    this.header = header;
    this.llMdr1 = llMdr1;
    this.llMdr2 = llMdr2;
    this.llMdr3 = llMdr3;
    this.llMdr4 = llMdr4;
    this.llMdr5 = llMdr5;
    this.llMdr6 = llMdr6;
    this.llReset1 = llReset1;
    this.llReset2 = llReset2;
    this.llReset3 = llReset3;
    this.llSave = llSave;
    this.mdr1Tv = mdr1Tv;
    this.mdr2Tv = mdr2Tv;
    this.mdr3Tv = mdr3Tv;
    this.mdr4Tv = mdr4Tv;
    this.mdr5Tv = mdr5Tv;
    this.mdr6Tv = mdr6Tv;
    this.set1Tv = set1Tv;
    this.set2Tv = set2Tv;
    this.set3Tv = set3Tv;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
    this.tvTime6 = tvTime6;
    this.week1Tv = week1Tv;
    this.week2Tv = week2Tv;
    this.week3Tv = week3Tv;
  }

  @NonNull
  public static ActivityClassDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // tree is not added to it.
    return ViewDataBinding.<ActivityClassDisturbBinding>inflateInternal(inflater, R.layout.activity_class_disturb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view comes back detached.
    return ViewDataBinding.<ActivityClassDisturbBinding>inflateInternal(inflater, R.layout.activity_class_disturb, null, false, component);
  }

  public static ActivityClassDisturbBinding bind(@NonNull View view) {
    // Uses the default component, then the same lookup as the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassDisturbBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed by the layout id, and its result is cast to this type.
    return (ActivityClassDisturbBinding)bind(component, view, R.layout.activity_class_disturb);
  }
}
