/*
 * Declares typed, final handles for each id-bearing view in the activity_home_reminder layout,
 * including its root RelativeLayout and the nested binding of the included nav bar. The protected
 * constructor only stores what the subclass passes after it maps the inflated tree; nothing here
 * reads or changes the views. Callers get an instance through the static inflate or bind
 * factories, which pass this layout's id to ViewDataBinding so the matching concrete binding is
 * built. The overloads without a component use DataBindingUtil's default one.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityHomeReminderBinding extends ViewDataBinding {
  /**
   * The subclass fills each field below from a distinct slot of its mapped array, so no two fields
   * refer to the same view.
   */
  @NonNull
  public final TextView bjnz1Tv;

  @NonNull
  public final TextView bjnz1WeekTv;

  @NonNull
  public final TextView bjnz2Tv;

  @NonNull
  public final TextView bjnz3Tv;

  /**
   * No listeners are attached in this binding, so any checked-change handling for these CheckBoxes
   * has to be wired by the caller.
   */
  @NonNull
  public final CheckBox cbApp1;

  @NonNull
  public final CheckBox cbPhone1;

  @NonNull
  public final CheckBox cbSms1;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  /**
   * Typed as the AndroidX CardView, so the layout must use that class for this id or the subclass
   * cast fails.
   */
  @NonNull
  public final CardView cvMap;

  @NonNull
  public final FrameLayout flPowerCheckBox1;

  @NonNull
  public final FrameLayout flPowerCheckBox2;

  @NonNull
  public final FrameLayout flPowerCheckBox3;

  /**
   * Holds the binding of the included nav bar layout, not a View. The subclass forwards the
   * lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivYtzxSzfdBanner;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final LinearLayout layoutItem3;

  @NonNull
  public final LinearLayout layoutItem4;

  /**
   * Declared as a TextView, so only TextView and View methods apply to it.
   */
  @NonNull
  public final TextView llConfirm;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItem0;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llRepeat1;

  @NonNull
  public final LinearLayout llTime1;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final LinearLayout llTime3;

  @NonNull
  public final FrameLayout mapFlDialog;

  /**
   * This is the root of the inflated layout; the subclass takes it from slot 0 and clears its tag
   * after mapping.
   */
  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView week1Tv;

  /**
   * Only subclasses call this constructor. Parameters are sorted by field name and must match the
   * subclass's super call exactly, because same-typed views could be swapped without a compile
   * error.
   */
  protected ActivityHomeReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bjnz1Tv, TextView bjnz1WeekTv, TextView bjnz2Tv, TextView bjnz3Tv, CheckBox cbApp1,
      CheckBox cbPhone1, CheckBox cbSms1, CheckBox checkBox1, CheckBox checkBox2,
      CheckBox checkBox3, CardView cvMap, FrameLayout flPowerCheckBox1,
      FrameLayout flPowerCheckBox2, FrameLayout flPowerCheckBox3, ViewBaseNavBarBinding header,
      ImageView ivYtzxSzfdBanner, LinearLayout layout1, LinearLayout layout2,
      LinearLayout layoutItem1, LinearLayout layoutItem2, LinearLayout layoutItem3,
      LinearLayout layoutItem4, TextView llConfirm, LinearLayout llDel, LinearLayout llEdit,
      LinearLayout llItem, LinearLayout llItem0, LinearLayout llItem1, LinearLayout llItem2,
      LinearLayout llItem3, LinearLayout llRepeat1, LinearLayout llTime1, LinearLayout llTime2,
      LinearLayout llTime3, FrameLayout mapFlDialog, RelativeLayout rlRootview, TextView tvPhone,
      TextView tvSms, TextView tvText1, TextView tvText2, TextView tvText3, TextView tvText4,
      TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTips, TextView tvTitle,
      TextView week1Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bjnz1Tv = bjnz1Tv;
    this.bjnz1WeekTv = bjnz1WeekTv;
    this.bjnz2Tv = bjnz2Tv;
    this.bjnz3Tv = bjnz3Tv;
    this.cbApp1 = cbApp1;
    this.cbPhone1 = cbPhone1;
    this.cbSms1 = cbSms1;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.cvMap = cvMap;
    this.flPowerCheckBox1 = flPowerCheckBox1;
    this.flPowerCheckBox2 = flPowerCheckBox2;
    this.flPowerCheckBox3 = flPowerCheckBox3;
    this.header = header;
    this.ivYtzxSzfdBanner = ivYtzxSzfdBanner;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
    this.layoutItem4 = layoutItem4;
    this.llConfirm = llConfirm;
    this.llDel = llDel;
    this.llEdit = llEdit;
    this.llItem = llItem;
    this.llItem0 = llItem0;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llRepeat1 = llRepeat1;
    this.llTime1 = llTime1;
    this.llTime2 = llTime2;
    this.llTime3 = llTime3;
    this.mapFlDialog = mapFlDialog;
    this.rlRootview = rlRootview;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.week1Tv = week1Tv;
  }

  @NonNull
  public static ActivityHomeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true; otherwise root just
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component, which may be null. The layout id routes the call to this layout's
    // concrete binding.
    return ViewDataBinding.<ActivityHomeReminderBinding>inflateInternal(inflater, R.layout.activity_home_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view comes back detached and without layout params from a
    // parent.
    return ViewDataBinding.<ActivityHomeReminderBinding>inflateInternal(inflater, R.layout.activity_home_reminder, null, false, component);
  }

  public static ActivityHomeReminderBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_home_reminder, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base lookup's result to this type, so the view must be the root of this layout.
    return (ActivityHomeReminderBinding)bind(component, view, R.layout.activity_home_reminder);
  }
}
