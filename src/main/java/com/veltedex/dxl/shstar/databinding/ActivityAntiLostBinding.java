/*
 * Holds typed references to the views of activity_anti_lost: the included nav bar binding, a
 * LinearLayout and two EditTexts, together with static entry points that inflate or bind that
 * layout. Every entry point ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_anti_lost, so the object returned is whatever the binding library creates for
 * that layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then follow the same path.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityAntiLostBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final EditText tvFamilyPhone;

  @NonNull
  public final EditText tvHomeAddress;

  /**
   * Each field is final and set only here; a subclass must pass its views in this parameter order,
   * and _localFieldCount tells the base class how many fields it observes.
   */
  protected ActivityAntiLostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llSave, EditText tvFamilyPhone,
      EditText tvHomeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llSave = llSave;
    this.tvFamilyPhone = tvFamilyPhone;
    this.tvHomeAddress = tvHomeAddress;
  }

  @NonNull
  public static ActivityAntiLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAntiLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // returned tree is not added to it.
    return ViewDataBinding.<ActivityAntiLostBinding>inflateInternal(inflater, R.layout.activity_anti_lost, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAntiLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAntiLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root comes back detached.
    return ViewDataBinding.<ActivityAntiLostBinding>inflateInternal(inflater, R.layout.activity_anti_lost, null, false, component);
  }

  public static ActivityAntiLostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAntiLostBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup is keyed by the layout id, and its result is cast to this type.
    return (ActivityAntiLostBinding)bind(component, view, R.layout.activity_anti_lost);
  }
}
