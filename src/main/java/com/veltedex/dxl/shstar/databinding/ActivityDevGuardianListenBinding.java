/*
 * Declares the public view handles for the guardian listen layout, together with static entry
 * points that inflate the layout or attach to an existing view. A concrete subclass supplies the
 * final fields through the protected constructor. Every factory ends in inflateInternal or bind
 * with R.layout.activity_dev_guardian_listen, and the overloads without a component use the
 * default one.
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

public abstract class ActivityDevGuardianListenBinding extends ViewDataBinding {
  @NonNull
  public final EditText etStudentNumber;

  /**
   * This holds the binding of the included nav bar rather than a plain view; it is rebound
   * together with this binding.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSendInstruct;

  /**
   * The views arrive in name order, which differs from their slot order in the array the subclass
   * maps: header is slot 1 but comes second here.
   */
  protected ActivityDevGuardianListenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etStudentNumber, ViewBaseNavBarBinding header,
      LinearLayout llSendInstruct) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // the header.
    super(_bindingComponent, _root, _localFieldCount);
    this.etStudentNumber = etStudentNumber;
    this.header = header;
    this.llSendInstruct = llSendInstruct;
  }

  @NonNull
  public static ActivityDevGuardianListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevGuardianListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; with a null root, the inflated layout
    // root is returned unattached.
    return ViewDataBinding.<ActivityDevGuardianListenBinding>inflateInternal(inflater, R.layout.activity_dev_guardian_listen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevGuardianListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevGuardianListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the root element are not resolved against a
    // container, and the view is not attached.
    return ViewDataBinding.<ActivityDevGuardianListenBinding>inflateInternal(inflater, R.layout.activity_dev_guardian_listen, null, false, component);
  }

  public static ActivityDevGuardianListenBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout, such as the content view of an activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevGuardianListenBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this type, so the layout id passed here must stay this
    // screen's layout.
    return (ActivityDevGuardianListenBinding)bind(component, view, R.layout.activity_dev_guardian_listen);
  }
}
