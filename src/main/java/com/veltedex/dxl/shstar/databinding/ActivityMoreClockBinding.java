/*
 * Holds typed references to every identified view of the activity_more_clock layout. These include
 * four numbered groups of identical row views (suffix 1 to 4), a save row, the root RelativeLayout
 * and the binding of the included navigation bar. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_more_clock, so the binding
 * created for that layout id fills these fields. Each field is final and is set exactly once in
 * the constructor.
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

public abstract class ActivityMoreClockBinding extends ViewDataBinding {
  /**
   * Fields with the same digit belong to the same group, for example cleanTv2, llTime2, tvTime2,
   * bjnz2Tv, llRepeat2, bjnz2WeekTv and week2Tv. A change to one group's views usually has to be
   * repeated for the other three.
   */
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

  @NonNull
  public final TextView bjnz4Tv;

  @NonNull
  public final TextView bjnz4WeekTv;

  @NonNull
  public final TextView cleanTv1;

  @NonNull
  public final TextView cleanTv2;

  @NonNull
  public final TextView cleanTv3;

  @NonNull
  public final TextView cleanTv4;

  /**
   * This is a binding object, not a View: the navigation bar's own views are reached through its
   * fields, and its root view is reached with getRoot().
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llRepeat1;

  @NonNull
  public final LinearLayout llRepeat2;

  @NonNull
  public final LinearLayout llRepeat3;

  @NonNull
  public final LinearLayout llRepeat4;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTime1;

  @NonNull
  public final LinearLayout llTime2;

  @NonNull
  public final LinearLayout llTime3;

  @NonNull
  public final LinearLayout llTime4;

  /**
   * Receives slot 0 of the mapped view array, which is the layout's root view and therefore the
   * same object the binding's getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView week1Tv;

  @NonNull
  public final TextView week2Tv;

  @NonNull
  public final TextView week3Tv;

  @NonNull
  public final TextView week4Tv;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
   * Views are stored in exactly the parameter order, so swapping two arguments of the same type
   * would compile and silently attach the wrong view to a field.
   */
  protected ActivityMoreClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bjnz1Tv, TextView bjnz1WeekTv, TextView bjnz2Tv, TextView bjnz2WeekTv,
      TextView bjnz3Tv, TextView bjnz3WeekTv, TextView bjnz4Tv, TextView bjnz4WeekTv,
      TextView cleanTv1, TextView cleanTv2, TextView cleanTv3, TextView cleanTv4,
      ViewBaseNavBarBinding header, LinearLayout llRepeat1, LinearLayout llRepeat2,
      LinearLayout llRepeat3, LinearLayout llRepeat4, LinearLayout llSave, LinearLayout llTime1,
      LinearLayout llTime2, LinearLayout llTime3, LinearLayout llTime4, RelativeLayout rlRootview,
      TextView saveTv, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTime4,
      TextView week1Tv, TextView week2Tv, TextView week3Tv, TextView week4Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bjnz1Tv = bjnz1Tv;
    this.bjnz1WeekTv = bjnz1WeekTv;
    this.bjnz2Tv = bjnz2Tv;
    this.bjnz2WeekTv = bjnz2WeekTv;
    this.bjnz3Tv = bjnz3Tv;
    this.bjnz3WeekTv = bjnz3WeekTv;
    this.bjnz4Tv = bjnz4Tv;
    this.bjnz4WeekTv = bjnz4WeekTv;
    this.cleanTv1 = cleanTv1;
    this.cleanTv2 = cleanTv2;
    this.cleanTv3 = cleanTv3;
    this.cleanTv4 = cleanTv4;
    this.header = header;
    this.llRepeat1 = llRepeat1;
    this.llRepeat2 = llRepeat2;
    this.llRepeat3 = llRepeat3;
    this.llRepeat4 = llRepeat4;
    this.llSave = llSave;
    this.llTime1 = llTime1;
    this.llTime2 = llTime2;
    this.llTime3 = llTime3;
    this.llTime4 = llTime4;
    this.rlRootview = rlRootview;
    this.saveTv = saveTv;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.week1Tv = week1Tv;
    this.week2Tv = week2Tv;
    this.week3Tv = week3Tv;
    this.week4Tv = week4Tv;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated layout is added to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static ActivityMoreClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_more_clock, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMoreClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id,
    // and the generic type argument relies on that id mapping to this class.
    return ViewDataBinding.<ActivityMoreClockBinding>inflateInternal(inflater, R.layout.activity_more_clock, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout_ attributes on the root element take effect only once the view is
   * added to a container.
   */
  @NonNull
  public static ActivityMoreClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_more_clock, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMoreClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreClockBinding>inflateInternal(inflater, R.layout.activity_more_clock, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_more_clock layout, because the lookup is
   * keyed by that layout id.
   */
  public static ActivityMoreClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMoreClockBinding bind(@NonNull View view, @Nullable Object component) {
    // A view already bound keeps its existing binding through its root tag, so calling this twice
    // yields the same instance rather than a second mapping.
    return (ActivityMoreClockBinding)bind(component, view, R.layout.activity_more_clock);
  }
}
