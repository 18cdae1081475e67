/*
 * Declares the typed view holder for the school reminder screen layout. Each public final field is
 * one view from that layout, and header is the nested binding of the included navigation bar.
 * Callers get an instance through the static inflate or bind methods, which hand the layout id to
 * ViewDataBinding. The subclass ActivitySchoolReminderBindingImpl finds the views and passes them
 * to the protected constructor. Fields are set once in that constructor and never reassigned, so a
 * view reference a caller holds stays valid for the life of the binding.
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

/**
 * Abstract so that view lookup stays in the subclass; this class only fixes the field set and the
 * factory entry points keyed to R.layout.activity_school_reminder.
 */
public abstract class ActivitySchoolReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bjnz1Tv;

  @NonNull
  public final TextView bjnz1WeekTv;

  @NonNull
  public final TextView bjnz2Tv;

  @NonNull
  public final TextView bjnz3Tv;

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

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final FrameLayout flPowerCheckBox1;

  @NonNull
  public final FrameLayout flPowerCheckBox2;

  @NonNull
  public final FrameLayout flPowerCheckBox3;

  /**
   * A child binding rather than a plain view, because the navigation bar comes in through an
   * include; its own views are reached as fields of header.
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
   * Parameter order must match the argument order in the subclass's super call exactly. Many
   * neighbouring parameters share a type, such as the TextView and LinearLayout slots, so a swap
   * would still compile but wire the wrong view to a field.
   */
  protected ActivitySchoolReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bjnz1Tv, TextView bjnz1WeekTv, TextView bjnz2Tv,
      TextView bjnz3Tv, CheckBox cbApp1, CheckBox cbPhone1, CheckBox cbSms1, CheckBox checkBox1,
      CheckBox checkBox2, CheckBox checkBox3, CardView cvMap, FrameLayout flPowerCheckBox1,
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
    // _localFieldCount tells ViewDataBinding how many observable slots to track for this binding;
    // the subclass passes 1, for the header.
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

  /**
   * Convenience overload that uses the process-wide default component from DataBindingUtil, which
   * may be null if none was set.
   */
  @NonNull
  public static ActivitySchoolReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for the resulting view tree. It
    // attaches to root only when attachToRoot is true; when it is false, root only supplies the
    // layout params.
    return ViewDataBinding.<ActivitySchoolReminderBinding>inflateInternal(inflater, R.layout.activity_school_reminder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivitySchoolReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with root null and attachToRoot false.
    return ViewDataBinding.<ActivitySchoolReminderBinding>inflateInternal(inflater, R.layout.activity_school_reminder, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout rather than inflating a new one, again
   * using the default component.
   */
  public static ActivitySchoolReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id and the view's tags; the cast holds
    // only when view was inflated from activity_school_reminder.
    return (ActivitySchoolReminderBinding)bind(component, view, R.layout.activity_school_reminder);
  }
}
