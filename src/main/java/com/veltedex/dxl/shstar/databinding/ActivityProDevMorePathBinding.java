/*
 * Holds typed references to fourteen views of R.layout.activity_pro_dev_more_path: a date picker,
 * two time pickers, two image buttons, container layouts, and nav bar pieces kept as plain views.
 * No included binding appears here, so this class has no header to forward lifecycle or
 * invalidation to. The inflate overloads call ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads call ViewDataBinding.bind. The runtime then creates the subclass that
 * fills these fields.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityProDevMorePathBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView datePicker;

  @NonNull
  public final LinearLayout dateTime;

  @NonNull
  public final FrameLayout devMorePathFl;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibRight;

  /**
   * mNavBar and the nav_* views below are direct fields of this binding rather than a nested
   * binding object, so callers reach them as binding.navTitleTv and so on.
   */
  @NonNull
  public final FrameLayout mNavBar;

  @NonNull
  public final FrameLayout navBackBtn;

  @NonNull
  public final TextView navRightBtn;

  @NonNull
  public final TextView navRightBtn2;

  @NonNull
  public final TextView navTitleTv;

  @NonNull
  public final TextView navTitleTv2;

  @NonNull
  public final LinearLayout navTitleTvLayout;

  @NonNull
  public final TimePicker time1;

  @NonNull
  public final TimePicker time2;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout; a subclass must pass each view in this exact order, because several positions share a
   * type and a swap would still compile.
   */
  protected ActivityProDevMorePathBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView datePicker, LinearLayout dateTime,
      FrameLayout devMorePathFl, ImageButton ibLeft, ImageButton ibRight, FrameLayout mNavBar,
      FrameLayout navBackBtn, TextView navRightBtn, TextView navRightBtn2, TextView navTitleTv,
      TextView navTitleTv2, LinearLayout navTitleTvLayout, TimePicker time1, TimePicker time2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateTime = dateTime;
    this.devMorePathFl = devMorePathFl;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.mNavBar = mNavBar;
    this.navBackBtn = navBackBtn;
    this.navRightBtn = navRightBtn;
    this.navRightBtn2 = navRightBtn2;
    this.navTitleTv = navTitleTv;
    this.navTitleTv2 = navTitleTv2;
    this.navTitleTvLayout = navTitleTvLayout;
    this.time1 = time1;
    this.time2 = time2;
  }

  @NonNull
  public static ActivityProDevMorePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads pass DataBindingUtil.getDefaultComponent(), which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProDevMorePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProDevMorePathBinding>inflateInternal(inflater, R.layout.activity_pro_dev_more_path, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProDevMorePathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProDevMorePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false returns a detached tree that the caller must
    // attach.
    return ViewDataBinding.<ActivityProDevMorePathBinding>inflateInternal(inflater, R.layout.activity_pro_dev_more_path, null, false, component);
  }

  public static ActivityProDevMorePathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProDevMorePathBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from activity_pro_dev_more_path.
    return (ActivityProDevMorePathBinding)bind(component, view, R.layout.activity_pro_dev_more_path);
  }
}
