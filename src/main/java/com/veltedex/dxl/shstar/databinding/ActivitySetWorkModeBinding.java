/*
 * Declares the view handles for the work-mode screen and the static factories that produce them.
 * The inflate overloads build R.layout.activity_set_work_mode and the bind overloads attach to an
 * already inflated view. Every path ends in the data binding library, which returns the concrete
 * subclass. Overloads without a component argument pass the library's default component, and the
 * fields are filled once by the subclass constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivitySetWorkModeBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llNightPower;

  @NonNull
  public final LinearLayout llSendInstruct;

  @NonNull
  public final CheckBox nightPowerCbox;

  @NonNull
  public final CheckBox normalCbox;

  @NonNull
  public final CheckBox powerSavingCbox;

  @NonNull
  public final CheckBox tetheredTrackingCbox;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The subclass passes
   * 1, for header.
   */
  protected ActivitySetWorkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llNightPower, LinearLayout llSendInstruct,
      CheckBox nightPowerCbox, CheckBox normalCbox, CheckBox powerSavingCbox,
      CheckBox tetheredTrackingCbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llNightPower = llNightPower;
    this.llSendInstruct = llSendInstruct;
    this.nightPowerCbox = nightPowerCbox;
    this.normalCbox = normalCbox;
    this.powerSavingCbox = powerSavingCbox;
    this.tetheredTrackingCbox = tetheredTrackingCbox;
  }

  @NonNull
  public static ActivitySetWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetWorkModeBinding>inflateInternal(inflater, R.layout.activity_set_work_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the layout is inflated on its own and the
    // caller must add getRoot() to a parent.
    return ViewDataBinding.<ActivitySetWorkModeBinding>inflateInternal(inflater, R.layout.activity_set_work_mode, null, false, component);
  }

  public static ActivitySetWorkModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetWorkModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_set_work_mode, because the library
    // picks the concrete binding by the layout ID given here.
    return (ActivitySetWorkModeBinding)bind(component, view, R.layout.activity_set_work_mode);
  }
}
