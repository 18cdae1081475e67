/*
 * Exposes non-null references to the views of the activity_schedule_reminder_add layout: a content
 * EditText, a word-count TextView, two time TextViews, several row LinearLayouts with their
 * labels, a save row, the root RelativeLayout and the included navigation-bar binding. Static
 * inflate and bind methods create or attach the binding. Each overload without a component falls
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityScheduleReminderAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llMdr5;

  @NonNull
  public final LinearLayout llMdr6;

  @NonNull
  public final LinearLayout llReset3;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView mdr5Tv;

  @NonNull
  public final TextView mdr6Tv;

  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView set3Tv;

  @NonNull
  public final TextView tvNumberOfWords;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView week3Tv;

  /**
   * The subclass passes every view already cast from its slot, in this parameter order. Swapping
   * two arguments of the same type, such as two TextViews, would still compile but would bind the
   * wrong views.
   */
  protected ActivityScheduleReminderAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ViewBaseNavBarBinding header, LinearLayout llMdr5,
      LinearLayout llMdr6, LinearLayout llReset3, LinearLayout llSave, TextView mdr5Tv,
      TextView mdr6Tv, RelativeLayout rlRootview, TextView saveTv, TextView set3Tv,
      TextView tvNumberOfWords, TextView tvTime1, TextView tvTime2, TextView week3Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.header = header;
    this.llMdr5 = llMdr5;
    this.llMdr6 = llMdr6;
    this.llReset3 = llReset3;
    this.llSave = llSave;
    this.mdr5Tv = mdr5Tv;
    this.mdr6Tv = mdr6Tv;
    this.rlRootview = rlRootview;
    this.saveTv = saveTv;
    this.set3Tv = set3Tv;
    this.tvNumberOfWords = tvNumberOfWords;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.week3Tv = week3Tv;
  }

  @NonNull
  public static ActivityScheduleReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. attachToRoot decides whether the inflated root
    // joins root.
    return ViewDataBinding.<ActivityScheduleReminderAddBinding>inflateInternal(inflater, R.layout.activity_schedule_reminder_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleReminderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduleReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view.
    return ViewDataBinding.<ActivityScheduleReminderAddBinding>inflateInternal(inflater, R.layout.activity_schedule_reminder_add, null, false, component);
  }

  public static ActivityScheduleReminderAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleReminderAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ActivityScheduleReminderAddBinding)bind(component, view, R.layout.activity_schedule_reminder_add);
  }
}
