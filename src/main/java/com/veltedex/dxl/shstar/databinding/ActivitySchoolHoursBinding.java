/*
 * Holds non-null references to the views of the activity_school_hours layout: five mdr rows with
 * their TextViews, two clean TextViews, reset and save rows, a week label, the root RelativeLayout
 * and the included navigation-bar binding. Static factories inflate the layout or bind an existing
 * view. Overloads that take no component delegate with DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivitySchoolHoursBinding extends ViewDataBinding {
  @NonNull
  public final TextView cleanTv1;

  @NonNull
  public final TextView cleanTv2;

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
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView set3Tv;

  @NonNull
  public final TextView week3Tv;

  /**
   * A concrete subclass must pass the views in exactly this order, already cast from its mapped
   * slots. Many parameters share the TextView or LinearLayout type, so the compiler will not catch
   * misordering.
   */
  protected ActivitySchoolHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cleanTv1, TextView cleanTv2, ViewBaseNavBarBinding header, LinearLayout llMdr1,
      LinearLayout llMdr2, LinearLayout llMdr3, LinearLayout llMdr4, LinearLayout llMdr5,
      LinearLayout llReset3, LinearLayout llSave, TextView mdr1Tv, TextView mdr2Tv, TextView mdr3Tv,
      TextView mdr4Tv, TextView mdr5Tv, RelativeLayout rlRootview, TextView saveTv, TextView set3Tv,
      TextView week3Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanTv1 = cleanTv1;
    this.cleanTv2 = cleanTv2;
    this.header = header;
    this.llMdr1 = llMdr1;
    this.llMdr2 = llMdr2;
    this.llMdr3 = llMdr3;
    this.llMdr4 = llMdr4;
    this.llMdr5 = llMdr5;
    this.llReset3 = llReset3;
    this.llSave = llSave;
    this.mdr1Tv = mdr1Tv;
    this.mdr2Tv = mdr2Tv;
    this.mdr3Tv = mdr3Tv;
    this.mdr4Tv = mdr4Tv;
    this.mdr5Tv = mdr5Tv;
    this.rlRootview = rlRootview;
    this.saveTv = saveTv;
    this.set3Tv = set3Tv;
    this.week3Tv = week3Tv;
  }

  @NonNull
  public static ActivitySchoolHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_school_hours. When attachToRoot is true, the result is added to root.
    return ViewDataBinding.<ActivitySchoolHoursBinding>inflateInternal(inflater, R.layout.activity_school_hours, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view and does not attach.
    return ViewDataBinding.<ActivitySchoolHoursBinding>inflateInternal(inflater, R.layout.activity_school_hours, null, false, component);
  }

  public static ActivitySchoolHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from activity_school_hours.
    return (ActivitySchoolHoursBinding)bind(component, view, R.layout.activity_school_hours);
  }
}
